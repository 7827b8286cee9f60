/*
 * Opens the deals list and, once rows appear, checks that the first row shows a bidder label, a
 * market price in yuan and a percentage.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TestActivityTest extends ShopTest {

    @Test
    public void listsTheLatestDeals() {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.test_recyclerview);

        waitFor("the deals", () -> list.getChildCount() > 0);
        String row = shownText(list.getChildAt(0));
        assertTrue(row, row.contains("出价人：") && row.contains("市场价：￥") && row.contains("%"));
    }
}
