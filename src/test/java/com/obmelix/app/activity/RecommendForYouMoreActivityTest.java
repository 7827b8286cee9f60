/*
 * Drives the recommended-goods screen. The first test waits for the list to fill and checks its
 * row count and first row. It then pulls the refresh layout and checks that a loading dialog
 * appears, goes away, and leaves the count unchanged. The second test makes the next
 * recommend/index call fail, once online and once offline, and checks that each failure shows its
 * own toast and stops the spinner.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RecommendForYouMoreActivityTest extends ShopTest {

    @Test
    public void listsRecommendedGoodsAndRefreshReplacesThem() {
        RecommendForYouMoreActivity more = Robolectric.buildActivity(RecommendForYouMoreActivity.class).setup().get();
        RecyclerView list = more.findViewById(R.id.rec_for_you_more);
        waitFor("the goods", () -> list.getChildCount() > 0);
        // The count after the refresh is compared with this same four, which shows that a refresh
        // replaces rows rather than appending them.
        assertEquals(4, list.getAdapter().getItemCount());
        String first = shownText(list.getChildAt(0));
        assertTrue(first, first.contains("智能手机 8GB+256GB") && first.contains("￥0.00"));

        pull(more.findViewById(R.id.refresh_for_you_more), 300);
        // The loading dialog must be up right after the pull, and its vanishing is what marks the
        // refresh as finished.
        assertNotNull(shownDialog(R.id.tipTextView));
        waitFor("the refresh", () -> shownDialog(R.id.tipTextView) == null);

        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedRefreshEndsItsSpinnerOnlineAndOffline() {
        RecommendForYouMoreActivity more = Robolectric.buildActivity(RecommendForYouMoreActivity.class).setup().get();
        RecyclerView list = more.findViewById(R.id.rec_for_you_more);
        waitFor("the goods", () -> list.getChildCount() > 0);
        View refresh = more.findViewById(R.id.refresh_for_you_more);

        failNext("recommend/index");
        pull(refresh, 300);
        waitFor("the failure", () -> toasted("服务器异常"));
        assertFalse(spinning(refresh));

        offline();
        failNext("recommend/index");
        pull(refresh, 300);
        waitFor("the network error", () -> toasted("网络错误"));
        assertFalse(spinning(refresh));
        // The offline failure must close the loading dialog as well as stop the spinner.
        assertEquals(null, shownDialog(R.id.tipTextView));
    }
}
