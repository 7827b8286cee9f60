/*
 * Tests the category tabs inside the main activity. The classification helper waits for a visible
 * category fragment whose pager has an adapter. The goods helper waits until the fragment for a
 * tab, found by its pager tag, has drawn rows. The tests check the tab titles and each tab's
 * goods, and that the home page's full-refund link opens tab 2. They also check how a refresh, a
 * failed next page and an offline refresh leave the grid and spinner. Each test sets the main
 * field first, because both helpers read it.
 */
package com.obmelix.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.activity.MainActivity;
import com.obmelix.app.fragment.classification.ItemClassificationFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class ClassificationFragmentTest extends ShopTest {

    private MainActivity main;

    @Test
    public void categoriesListTheirGoods() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_classification).performClick();
        // The tab strip's first child holds one view per tab, so its text lists the seven titles
        // in order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) classification().findViewById(R.id.tl_7)).getChildAt(0);
        assertEquals("全部商品\n正在热拍\n100%返币\n手机数码\n家用电器\n美妆个护\n生活百货\n", shownText(tabs));
        assertEquals(6, goods(0).getAdapter().getItemCount());

        // Index 3 is the fourth title, whose goods are checked below against the first tab's six.
        tabs.getChildAt(3).performClick();

        String phones = shownText(goods(3));
        assertEquals(2, goods(3).getAdapter().getItemCount());
        assertTrue(phones, phones.contains("智能手机 8GB+256GB") && phones.contains("无线降噪耳机"));
        assertFalse(phones, phones.contains("扫地机器人"));
    }

    @Test
    public void homeFullRefundLinkOpensThatTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The link switches to the category screen and pages to tab 2, so that tab's goods are
        // read without clicking it.
        main.findViewById(R.id.ll_all_back).performClick();

        String refunds = shownText(goods(2));
        assertEquals(2, ((ViewPager) classification().findViewById(R.id.viewpager_classification)).getCurrentItem());
        assertEquals(3, goods(2).getAdapter().getItemCount());
        assertTrue(refunds, refunds.contains("智能手机 8GB+256GB") && refunds.contains("扫地机器人"));
        assertFalse(refunds, refunds.contains("无线降噪耳机"));
    }

    @Test
    public void refreshEmptiesTheShownGridAtOnceAndEndsItsSpinnerOffline() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_classification).performClick();
        RecyclerView grid = goods(0);
        View refresh = (View) grid.getParent();

        pull(refresh, 300);
        // Scrolling by one pixel makes the grid apply its pending adapter changes, so the
        // refresh's emptied list shows zero children at once.
        grid.scrollBy(0, 1);
        assertEquals(0, grid.getChildCount());
        waitFor("the goods again", () -> grid.getChildCount() > 0);

        ItemClassificationFragment items = (ItemClassificationFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_classification + ":0");
        failNext("goods/index");
        // Calls the load-more handler directly with the refresh layout, fetching page 2 without
        // scrolling to the end.
        items.onLoadMore((RefreshLayout) refresh);
        waitFor("the failed page 2", () -> toasted("服务器异常"));
        assertTrue(grid.isShown());
        // The page counter stays at 1 after the failed load, so the next load-more asks for page 2
        // again.
        assertEquals(1, (int) ReflectionHelpers.getField(items, "page"));

        offline();
        failNext("goods/index");
        pull(refresh, 300);
        waitFor("the failure", () -> toasted("网络错误"));
        assertFalse(spinning(refresh));
    }

    private View classification() {
        waitFor("the categories", () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ClassificationFragment
                && f.isVisible() && ((ViewPager) f.getView().findViewById(R.id.viewpager_classification)).getAdapter() != null));
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ClassificationFragment).findFirst().get().getView();
    }

    private RecyclerView goods(int tab) {
        // Runs classification first, so the pager exists before its tab fragment is looked up.
        classification();
        String tag = "android:switcher:" + R.id.viewpager_classification + ":" + tab;
        // A tab counts as ready only when its fragment exists and its grid has drawn at least one
        // row.
        waitFor("the goods of tab " + tab, () -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((RecyclerView) main.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.rec_item_classification)).getChildCount() > 0);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.rec_item_classification);
    }
}
