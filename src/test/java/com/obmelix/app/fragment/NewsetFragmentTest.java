/*
 * Checks the newest-deals tab by comparing its list with the server's dynamic/listdynamic pages
 * fetched directly. It covers load-more appending page 2 and refresh going back to page 1. It also
 * checks that a refresh clears the rows at once and that a failed load-more, online or offline,
 * keeps the rows and stops the spinner. openNewest opens that tab and waits for its first rows.
 */
package com.obmelix.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class NewsetFragmentTest extends ShopTest {

    private MainActivity main;

    @Test
    public void newestTabListsTheLatestDeals() throws JSONException {
        RecyclerView list = openNewest();

        // Page 1 fetched separately gives the expected nickname, market price and deal price for
        // the first row.
        JSONObject newest = deals(1).getJSONObject(0);
        String first = shownText(list.getChildAt(0));
        assertTrue(first, first.contains("出价人：" + newest.getString("nickname"))
                && first.contains("市场价：￥" + newest.getString("goods_price")) && first.contains("￥" + newest.getString("order_price")));
        assertEquals(deals(1).length(), list.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreKeepsTheRowsAndRefreshReplacesThem() throws JSONException {
        RecyclerView list = openNewest();
        int rows = list.getAdapter().getItemCount();
        View refresh = main.findViewById(R.id.newset_refresh_layout);

        // Scrolling to the end first lets the upward pull count as load-more; a pull of 300 from
        // the top refreshes instead.
        list.scrollBy(0, 100000);
        pull(refresh, -300);
        assertNotNull(shownDialog(R.id.tipTextView));
        waitFor("page 2", () -> shownDialog(R.id.tipTextView) == null);
        // Load-more appends, so the count grows by exactly page 2's size, while the refresh below
        // resets it to page 1's size.
        assertEquals(rows + deals(2).length(), list.getAdapter().getItemCount());

        list.scrollBy(0, -100000);
        pull(refresh, 300);
        assertNotNull(shownDialog(R.id.tipTextView));
        waitFor("page 1 again", () -> shownDialog(R.id.tipTextView) == null);
        assertEquals(deals(1).length(), list.getAdapter().getItemCount());
    }

    @Test
    public void refreshEmptiesTheShownListAtOnce() {
        RecyclerView list = openNewest();

        pull(main.findViewById(R.id.newset_refresh_layout), 300);
        // Scrolling forces a layout before any reply can arrive, so zero children shows the list
        // was cleared at once.
        list.scrollBy(0, 100000);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aFailedLoadMoreKeepsTheRowsShown() {
        RecyclerView list = openNewest();
        int rows = list.getAdapter().getItemCount();
        View refresh = main.findViewById(R.id.newset_refresh_layout);
        list.scrollBy(0, 100000);

        // Only the next call to this path fails, so the first failure shows the server-error toast
        // and the offline one the network-error toast.
        failNext("dynamic/listdynamic");
        pull(refresh, -300);
        waitFor("the failure", () -> toasted("服务器异常"));
        assertTrue(list.isShown());
        assertEquals(rows, list.getAdapter().getItemCount());

        offline();
        failNext("dynamic/listdynamic");
        pull(refresh, -300);
        waitFor("the failure offline", () -> toasted("网络错误"));
        assertTrue(list.isShown());
        // The load-more spinner must stop even when the request fails.
        assertFalse(spinning(refresh));
    }

    private RecyclerView openNewest() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_newest).performClick();
        waitFor("the deals", () -> main.findViewById(R.id.rec_newset) != null
                && ((RecyclerView) main.findViewById(R.id.rec_newset)).getChildCount() > 0);
        return main.findViewById(R.id.rec_newset);
    }

    private static JSONArray deals(int page) throws JSONException {
        // The reply's "data" holds the array as a string, hence the second parse.
        return new JSONArray(api("dynamic/listdynamic", "page", String.valueOf(page), "paginate", "10").getString("data"));
    }
}
