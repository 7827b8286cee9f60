package com.obmelix.app.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
        assertTrue(shown, shown.contains("天后过期") && shown.contains("立即\n使用"));
        tap(pages.findViewById(R.id.tv_status));
        waitFor("the pay dialog", () -> shownDialog(R.id.tv_pay_submit) != null);
        Dialog pay = shownDialog(R.id.tv_pay_submit);
        assertTrue(shownText(pay.getWindow().getDecorView()).contains("￥4998.00"));

        pay.dismiss();
        ((ViewGroup) activity.findViewById(R.id.tl_my_shop_coin)).getChildAt(1).performClick();
        waitFor("the used coins", () -> shownText(pages).contains("暂无数据") && !shownText(pages).contains("智能手机"));
    }
}
