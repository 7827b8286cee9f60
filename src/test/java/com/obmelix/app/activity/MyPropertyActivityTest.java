/*
 * Tests MyPropertyActivity on its income page (tab 1) for a newly signed-in user. The page shows
 * the registration gift of 100 gift coins, balances of 100 and 0, and an empty spending tab. A
 * page-2 load that fails, with a server error or offline, keeps the rows and leaves the fragment's
 * private page counter at 1.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.fragment.my.MyPropertyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class MyPropertyActivityTest extends ShopTest {

    @Test
    public void newUserSeesTheBalancesAndTheGiftInIncomeButNoSpending() {
        signIn();
        MyPropertyActivity activity = Robolectric.buildActivity(MyPropertyActivity.class,
                new Intent().putExtra("tab", 1)).setup().get();
        ViewGroup pages = activity.findViewById(R.id.fl_my_property);

        waitFor("the income", () -> shownText(pages).contains("注册赠送"));
        assertTrue(shownText(pages), shownText(pages).contains("+100赠币"));
        assertEquals("100", shownText(activity.findViewById(R.id.tv_give_coin)).trim());
        assertEquals("0", shownText(activity.findViewById(R.id.tv_take_coin)).trim());
        ((ViewGroup) activity.findViewById(R.id.tl_7)).getChildAt(0).performClick();
        waitFor("the spending", () -> shownText(pages).contains("暂无数据") && !shownText(pages).contains("注册赠送"));
    }

    @Test
    public void aFailedLoadMoreKeepsTheRowsShown() {
        signIn();
        MyPropertyActivity activity = Robolectric.buildActivity(MyPropertyActivity.class,
                new Intent().putExtra("tab", 1)).setup().get();
        ViewGroup pages = activity.findViewById(R.id.fl_my_property);
        waitFor("the income", () -> shownText(pages).contains("注册赠送"));
        MyPropertyFragment income = null;
        // The loop keeps the visible MyPropertyFragment, which is the income page here. If none is
        // visible, income stays null and getView below throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyPropertyFragment && f.isVisible()) {
                income = (MyPropertyFragment) f;
            }
        }
        SmartRefreshLayout refresh = income.getView().findViewById(R.id.refresh_my_property);

        // The pull-up's listener call: a list shorter than the screen takes no pull-up gesture.
        failNext("property/detail");
        income.onLoadMore(refresh);
        // A dropped answer to page 2 shows the server-error toast.
        waitFor("the dropped page 2", () -> toasted("服务器异常"));
        assertTrue(shownText(pages), shownText(pages).contains("注册赠送"));
        assertEquals(1, (int) ReflectionHelpers.getField(income, "page"));

        // The second failure happens offline and shows the network-error toast instead.
        offline();
        failNext("property/detail");
        income.onLoadMore(refresh);
        waitFor("page 2 offline", () -> toasted("网络错误"));
        assertTrue(shownText(pages), shownText(pages).contains("注册赠送"));
        assertEquals(1, (int) ReflectionHelpers.getField(income, "page"));
    }
}
