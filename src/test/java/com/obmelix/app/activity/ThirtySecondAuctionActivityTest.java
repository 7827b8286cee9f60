/*
 * Tests the thirty-second auction. Four extra accounts sign in first and their tokens are kept;
 * then a fifth signs in and opens the screen, whose rules link starts the detail screen. On the
 * first item's page the user enrols, and the people count is checked against the server's
 * enrolment number. Other tokens then enrol until five is reached, which switches the page to its
 * auction layout, where one bid raises the price by one yuan.
 */
package com.obmelix.app.activity;

import static com.obmelix.app.activity.GoodsDetailNewActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.fragment.thirtysecond.ThirtySecondFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ThirtySecondAuctionActivityTest extends ShopTest {

    /** The page of the item at position (0: 蓝牙音箱, 1: 电动牙刷) once its socket is open. */
    public static View page(ThirtySecondAuctionActivity screen, int position) {
        // FragmentPagerAdapter tags its pages as the pager id plus the position, so the page
        // fragment can be found by this tag without going through the adapter.
        String tag = "android:switcher:" + R.id.vertical_viewpager + ":" + position;
        waitFor("the page", () -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ThirtySecondFragment page = (ThirtySecondFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        // Later waits on the people count, the auction layout and the pushed price all read this
        // page, so it is returned only once its socket is open.
        waitFor("its socket", () -> socketOpen(page));
        return page.getView();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void enrolmentsFillTheSessionAndABidRaisesThePrice() {
        List<String> others = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Each signIn replaces the stored token, so the token is read right after every call.
            signIn();
            others.add(SPUtils.getInstance().getString("token"));
        }
        signIn();
        ThirtySecondAuctionActivity screen = Robolectric.buildActivity(ThirtySecondAuctionActivity.class).setup().get();
        screen.findViewById(R.id.fl_tsa).performClick();
        ThirtySecondDetailActivity rules = Robolectric.buildActivity(ThirtySecondDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("30秒拍规则", text(rules.getWindow().getDecorView(), R.id.tv_title_txt));

        View page = page(screen, 0);
        assertEquals("蓝牙音箱", text(page, R.id.tv_goods_name));
        page.findViewById(R.id.ll_enroll_me).performClick();
        waitFor("the enrolment", () -> page.findViewById(R.id.fl_ts_dialog).getVisibility() == View.VISIBLE);
        String token = SPUtils.getInstance().getString("token");
        // The server's number may already include earlier enrolments, so the remaining places are
        // derived from it rather than assumed.
        int enrolled = list(api("Seconds/index", "token", token)).optJSONObject(0).optJSONObject("order_info").optInt("number");
        assertEquals(enrolled + "/5", text(page, R.id.tv_people_num));

        // Enrols just enough other users to reach five: if the server reports 2, three more enrol;
        // at 1, all four kept tokens are used.
        for (int i = 0; i < 5 - enrolled; i++) {
            api("Seconds/enroll", "token", others.get(i), "id", "1");
        }
        waitFor("the auction", () -> page.findViewById(R.id.ll_auctioning_layout).getVisibility() == View.VISIBLE);
        // The price starts at one yuan, and the single bid below must push it to two.
        assertEquals("当前拍价：￥1.00元", text(page, R.id.tv_goods_price));
        page.findViewById(R.id.imageView).performClick();
        waitFor("the pushed price", () -> text(page, R.id.tv_goods_price).equals("当前拍价：￥2.00元"));
        assertEquals("出价成功", lastToast().trim());
    }
}
