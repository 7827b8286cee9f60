/*
 * Hosts a VerticalFragment in ThirtySecondDetailActivity and checks that its vertical pager gets
 * one page per item the fragment loaded, with the first item's goods name shown.
 */
package com.obmelix.app.fragment.thirtysecond;

import static com.obmelix.app.activity.ThirtySecondAuctionActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.activity.ThirtySecondDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VerticalFragmentTest extends ShopTest {

    @Test
    public void showsAPageForEachItem() {
        FragmentActivity host = Robolectric.buildActivity(ThirtySecondDetailActivity.class).setup().get();
        VerticalFragment pages = new VerticalFragment();
        // commitNow attaches the fragment and creates its view before the lookup below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pages).commitNow();
        ViewPager pager = host.findViewById(R.id.verticalviewpager);
        waitFor("the items", () -> pager.getAdapter() != null && pager.getChildCount() > 0);

        assertEquals(2, pager.getAdapter().getCount());
        // The pager's count and the fragment's list must agree, at two items each.
        assertEquals(2, pages.getList().size());
        assertEquals("蓝牙音箱", text(pager.getChildAt(0), R.id.tv_goods_name));
    }
}
