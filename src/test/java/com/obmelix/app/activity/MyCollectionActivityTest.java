/*
 * Exercises MyCollectionActivity against favourites set through the Collect/collect API. The tests
 * check the listed rows, that the cancel button takes a row out on both the screen and the server,
 * and that the empty view leads to MainActivity's classification tab. They also check that a
 * refresh after the last favourite went shows that empty view.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.fragment.ClassificationFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyCollectionActivityTest extends ShopTest {

    @Test
    public void listsCollectedGoodsAndCancelRemovesTheRow() throws Exception {
        signIn();
        String token = SPUtils.getInstance().getString("token");
        api("Collect/collect", "goods_id", "1", "token", token);
        api("Collect/collect", "goods_id", "2", "token", token);
        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rec_my_collection);

        // The adapter can hold both rows before layout has made their views, and getChildAt below
        // needs the views, so the test waits for the item count and then the child count.
        waitFor("two rows", () -> list.getAdapter().getItemCount() == 2);
        waitFor("rows laid out", () -> list.getChildCount() == 2);
        String shown = shownText(list);
        assertTrue(shown, shown.contains("人出价"));

        list.getChildAt(0).findViewById(R.id.fl_cancel_collection).performClick();
        waitFor("one row", () -> list.getAdapter().getItemCount() == 1);
        // The server's own collect/mycollect list must also drop to one item, so the cancel
        // reached the server and not just the adapter.
        assertEquals(1, new org.json.JSONArray(api("collect/mycollect", "token", token).getString("data")).length());
    }

    @Test
    public void emptyListLeadsToTheClassificationTab() throws Exception {
        signIn();
        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        View layout = screen.findViewById(R.id.loadingLayout);
        waitFor("the empty view", () -> shownText(layout).contains("去逛逛"));

        ArrayList<View> go = new ArrayList<>();
        // The empty view's button is found by its text, because only that text identifies it.
        layout.findViewsWithText(go, "去逛逛", View.FIND_VIEWS_WITH_TEXT);
        tap(go.get(0));
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertTrue(screen.isFinishing());
        // singleTask: the started main screen comes back to the one below through onNewIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, screen.getPackageManager().getActivityInfo(main.getComponent(), 0).launchMode);
        // newIntent hands the captured intent to a fresh MainActivity the way a singleTask return
        // would.
        MainActivity shown = Robolectric.buildActivity(MainActivity.class).setup().newIntent(main).get();
        waitFor("the classification tab", () -> shown.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ClassificationFragment && f.isVisible()));
    }

    @Test
    public void aRefreshAfterTheLastFavouriteWentShowsTheEmptyView() {
        signIn();
        api("Collect/collect", "goods_id", "3", "token", token());
        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rec_my_collection);
        waitFor("the row", () -> list.getAdapter().getItemCount() == 1);
        // A second Collect/collect call for the same goods takes the favourite away, which the
        // refresh below shows as an empty list.
        api("Collect/collect", "goods_id", "3", "token", token());

        pull(screen.findViewById(R.id.refresh_my_collection), 300);
        waitFor("the empty view", () -> shownText(screen.findViewById(R.id.loadingLayout)).contains("去逛逛"));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
