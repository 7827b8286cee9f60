/*
 * Opens the auction house screen with a company_id extra and checks what it shows. Company 1 shows
 * its company details and two auctioneers, and clicking one starts the auctioneer page. Company 99
 * is refused with a toast and gets no rows.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AuctionHouseActivityTest extends ShopTest {

    @Test
    public void houseShowsItsCompanyAndOpensAnAuctioneer() {
        AuctionHouseActivity house = open("1");
        RecyclerView auctioneers = house.findViewById(R.id.rec_auctioneer);
        // The auctioneers come from the server, so the test waits until both rows are laid out.
        waitFor("the auctioneers", () -> auctioneers.getChildCount() == 2);
        String page = shownText(house.getWindow().getDecorView());
        // shownText puts each text on its own line, so the company block has to appear in this
        // exact order.
        assertTrue(page, page.contains("示例拍卖行\n专注网络竞拍服务。\n公司地址：广东省深圳市南山区科技园1号\n联系人：王经理\n电话：0755-88888888"));
        assertTrue(page, page.contains("张拍卖师\n拍卖师编号 NO.440300002"));

        auctioneers.getChildAt(1).performClick();

        // The auctioneer page is built from the intent the house screen started on the click.
        AuctioneerActivity auctioneer = Robolectric.buildActivity(AuctioneerActivity.class, shadowOf(house).getNextStartedActivity()).setup().get();
        assertTrue(shownText(auctioneer.getWindow().getDecorView()).contains("拍卖师主页"));
        auctioneer.findViewById(R.id.rl_back).performClick();
        // The back button finishes the auctioneer page.
        assertTrue(auctioneer.isFinishing());
    }

    @Test
    public void unknownHouseIsRefused() {
        AuctionHouseActivity house = open("99");
        // The refusal shows up only as a toast, so the test waits for any toast before checking
        // its text.
        waitFor("the refusal", () -> lastToast() != null);
        assertEquals("拍卖行不存在", lastToast().trim());
        assertEquals(0, ((RecyclerView) house.findViewById(R.id.rec_auctioneer)).getChildCount());
    }

    private static AuctionHouseActivity open(String company) {
        return Robolectric.buildActivity(AuctionHouseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AuctionHouseActivity.class).putExtra("company_id", company)).setup().get();
    }
}
