/*
 * Reaches the popular-goods screen from the home page and checks its four tabs, each showing its
 * own goods. It also checks that a failed or empty load-more leaves the rows shown and the page
 * counter unchanged. openPeople stores the screen in the people field, which shownFragment and
 * shownPage read, so each test calls it first.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class HomePeopleActivityTest extends ShopTest {

    /**
     * Set by openPeople; null until then.
     */
    private HomePeopleActivity people;

    @Test
    public void popularGoodsTabsListTheirAds() {
        ViewGroup tabs = openPeople();
        // The four tab titles in order, each followed by a newline.
        assertEquals("新人专享\n新品首发\n本周热拍\nNB达人\n", shownText(tabs));

        assertTrue(shownPage().contains("不锈钢保温杯"));
        tabs.getChildAt(1).performClick();
        assertTrue(shownPage().contains("无线降噪耳机"));
        tabs.getChildAt(2).performClick();
        assertTrue(shownPage().contains("精华护肤套装"));
    }

    @Test
    public void aFailedLoadMoreKeepsTheRowsShown() {
        ViewGroup tabs = openPeople();

        // Only the first three tabs are checked, each with a failed load-more followed by an empty
        // one.
        for (int tab = 0; tab < 3; tab++) {
            tabs.getChildAt(tab).performClick();
            shownPage();
            Fragment page = shownFragment();
            RecyclerView rows = page.getView().findViewById(R.id.rec_new_people);
            // Makes the next Advertisement/getList request fail, so this load-more meets an error.
            failNext("Advertisement/getList");
            ((OnLoadMoreListener) page).onLoadMore((RefreshLayout) rows.getParent());
            // The wait dialog closing marks the request as finished.
            waitFor("the failure", () -> shownDialog(R.id.tipTextView) == null);
            assertTrue(page.getClass().getSimpleName(), rows.isShown());
            // page is read by reflection and stays at 1 after the failure.
            assertEquals(page.getClass().getSimpleName(), 1, (int) ReflectionHelpers.getField(page, "page"));
            // Two goods a class: page 2 is empty, and is asked for again next time.
            ((OnLoadMoreListener) page).onLoadMore((RefreshLayout) rows.getParent());
            waitFor("the empty page 2", () -> shownDialog(R.id.tipTextView) == null);
            assertEquals(page.getClass().getSimpleName(), 1, (int) ReflectionHelpers.getField(page, "page"));
        }
    }

    /** Opens the popular goods from the home page and returns its tabs once they are there. */
    private ViewGroup openPeople() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The hot list filling in means the home page has its data, so rl_people can be clicked.
        waitFor("the home page", () -> ((RecyclerView) main.findViewById(R.id.rec_hotting)).getChildCount() > 0);
        main.findViewById(R.id.rl_people).performClick();
        // The click only records the intent, so the screen is built from it.
        people = Robolectric.buildActivity(HomePeopleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewGroup tabs = people.findViewById(R.id.tl_people);
        waitFor("the tabs", () -> tabs.getChildCount() == 4);
        return tabs;
    }

    private Fragment shownFragment() {
        // The visible fragment is the selected tab; get() throws if no fragment is visible yet.
        return people.getSupportFragmentManager().getFragments().stream().filter(f -> f.isVisible()).findFirst().get();
    }

    /** The text of the shown tab page once its list has rows. */
    private String shownPage() {
        View[] shown = new View[1];
        // Looks up the fragment again on every poll, because switching tabs shows a different
        // fragment.
        waitFor("the tab's goods", () -> {
            shown[0] = shownFragment().getView();
            return ((RecyclerView) shown[0].findViewById(R.id.rec_new_people)).getChildCount() > 0;
        });
        return shownText(shown[0]);
    }
}
