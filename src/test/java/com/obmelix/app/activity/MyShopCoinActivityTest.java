/*
 * Tests MyShopCoinActivity for a lost bidder. The coin won from the lost order is listed with its
 * expiry and a use button. That button opens a pay dialog for the difference of ￥4998.00, and the
 * used-coins tab is empty. A refresh that fails, with a server error or offline, keeps the coin
 * shown and stops the spinner.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyShopCoinActivityTest extends ShopTest {

    @Test
    public void lostRoundsCoinIsListedAndUsedForTheDifference() {
        logInLostBidder();
        MyShopCoinActivity activity = Robolectric.buildActivity(MyShopCoinActivity.class).setup().get();
        ViewGroup pages = activity.findViewById(R.id.fl_my_shop_coin);

        waitFor("the coin", () -> shownText(pages).contains("智能手机"));
        String shown = shownText(pages);
        // The use button's text holds a line break between its two words.
        assertTrue(shown, shown.contains("天后过期") && shown.contains("立即\n使用"));
        // findViewById returns the first tv_status under the pages, which is the only coin row's
        // button.
        tap(pages.findViewById(R.id.tv_status));
        waitFor("the pay dialog", () -> shownDialog(R.id.tv_pay_submit) != null);
        Dialog pay = shownDialog(R.id.tv_pay_submit);
        assertTrue(shownText(pay.getWindow().getDecorView()).contains("￥4998.00"));

        pay.dismiss();
        ((ViewGroup) activity.findViewById(R.id.tl_my_shop_coin)).getChildAt(1).performClick();
        waitFor("the used coins", () -> shownText(pages).contains("暂无数据") && !shownText(pages).contains("智能手机"));
    }

    @Test
    public void aFailedRefreshEndsItsSpinnerAndKeepsTheCoinsShown() {
        logInLostBidder();
        MyShopCoinActivity activity = Robolectric.buildActivity(MyShopCoinActivity.class).setup().get();
        ViewGroup pages = activity.findViewById(R.id.fl_my_shop_coin);
        View refresh = activity.findViewById(R.id.refresh_my_shop_coin);
        waitFor("the coin", () -> shownText(pages).contains("智能手机"));

        failNext("property/getmoney");
        pull(refresh, 300);
        // A dropped refresh shows the server-error toast and keeps the coin listed.
        waitFor("the dropped refresh", () -> toasted("服务器异常"));
        assertTrue(shownText(pages), shownText(pages).contains("智能手机"));

        // The second failed refresh happens offline and shows the network-error toast instead.
        offline();
        failNext("property/getmoney");
        pull(refresh, 300);
        waitFor("the refresh offline", () -> toasted("网络错误"));
        assertFalse(spinning(refresh));
        assertTrue(shownText(pages), shownText(pages).contains("智能手机"));
    }
}
