/*
 * Runs the thirty-second auction screen's second page through enrolment. It checks that a guest is
 * refused, that a signed-in user can enrol and sees the server's enrolled count out of 5, and that
 * bidding before the round runs is refused. It then cancels and enrols again. Page and view
 * lookups come from ThirtySecondAuctionActivityTest's helpers.
 */
package com.obmelix.app.fragment.thirtysecond;

import static com.obmelix.app.activity.GoodsDetailNewActivityTest.list;
import static com.obmelix.app.activity.ThirtySecondAuctionActivityTest.page;
import static com.obmelix.app.activity.ThirtySecondAuctionActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.activity.ThirtySecondAuctionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ThirtySecondFragmentTest extends ShopTest {

    @Test
    public void enrolmentIsRefusedSignedOutAndCanBeCancelledAndTakenAgain() {
        // Page index 1 is the second item, so the server's Seconds/index entry at index 1
        // describes the same round.
        View page = page(Robolectric.buildActivity(ThirtySecondAuctionActivity.class).setup().get(), 1);
        assertEquals("电动牙刷", text(page, R.id.tv_goods_name));
        page.findViewById(R.id.ll_enroll_me).performClick();
        waitFor("the refusal", () -> String.valueOf(lastToast()).contains("请先登录"));

        signIn();
        page.findViewById(R.id.ll_enroll_me).performClick();
        waitFor("the enrolment", () -> page.findViewById(R.id.fl_ts_dialog).getVisibility() == View.VISIBLE);
        String token = SPUtils.getInstance().getString("token");
        // The count the page shows must equal the server's enrolled number, as in 3/5 when three
        // are enrolled.
        int enrolled = list(api("Seconds/index", "token", token)).optJSONObject(1).optJSONObject("order_info").optInt("number");
        assertEquals(enrolled + "/5", text(page, R.id.tv_people_num));
        page.findViewById(R.id.imageView).performClick();
        waitFor("the bid refusal", () -> String.valueOf(lastToast()).contains("本场未在竞拍中"));

        page.findViewById(R.id.tv_enroll_cancel).performClick();
        waitFor("the cancellation", () -> page.findViewById(R.id.fl_ts_dialog).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_enroll_layout).getVisibility());
        // Cancelling removes the order_info entry on the server as well as closing the dialog.
        assertFalse(list(api("Seconds/index", "token", token)).optJSONObject(1).has("order_info"));

        page.findViewById(R.id.ll_enroll_me).performClick();
        waitFor("the enrolment again", () -> page.findViewById(R.id.fl_ts_dialog).getVisibility() == View.VISIBLE);
    }
}
