/*
 * Tests the search screen. Opening it waits for the hot tags to load. A search sets the query box,
 * fires the keyboard search action and waits for the loading dialog to close. The tests check the
 * result count line and list, the empty view for an unknown word, and the history tags read back
 * by a newly opened screen. In the shown text each tag's label is followed by its delete mark, one
 * per line.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchActivityTest extends ShopTest {

    @Test
    public void searchShowsHotTagsResultsAndKeepsHistory() {
        SearchActivity search = open();
        assertTrue(shownText(search.findViewById(R.id.tag_hot)).contains("耳机"));

        type(search, "耳机");

        RecyclerView results = search.findViewById(R.id.rec_search);
        waitFor("the results", () -> results.getChildCount() > 0);
        assertEquals("共搜到1个相关商品", ((TextView) search.findViewById(R.id.tv_count)).getText().toString());
        assertEquals(1, results.getAdapter().getItemCount());
        // History is read on a newly opened screen, so the test proves it outlives the screen that
        // ran the search.
        assertEquals("耳机\n×\n", shownText(open().findViewById(R.id.tag_history)));
    }

    @Test
    public void noResultShowsTheEmptyView() {
        SearchActivity search = open();

        type(search, "没有这种东西");

        waitFor("the reply", () -> shownText(search.findViewById(R.id.loadingLayout)).contains("没有找到相关商品"));
        assertEquals("共搜到0个相关商品", ((TextView) search.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void historyDropsEveryCopyOfADeletedTagAndClears() {
        SearchActivity search = open();
        ((ViewGroup) search.findViewById(R.id.tag_hot)).getChildAt(0).performClick();
        waitFor("the search", () -> shownDialog(R.id.tipTextView) == null);
        String hot = ((EditText) search.findViewById(R.id.et_search)).getText().toString();
        // Searching the hot word again adds a second copy; history keeps duplicates in search
        // order, so it holds the word twice before the last word searched.
        type(search, hot);
        type(search, "耳机");
        ViewGroup history = open().findViewById(R.id.tag_history);
        assertEquals(hot + "\n×\n" + hot + "\n×\n耳机\n×\n", shownText(history));

        // Deleting the first tag removes both copies of the hot word, since the next open shows
        // only the other word.
        history.getChildAt(0).findViewById(R.id.fl_delete_history_tag).performClick();
        SearchActivity again = open();
        assertEquals("耳机\n×\n", shownText(again.findViewById(R.id.tag_history)));

        // The clear-all control empties this screen at once, and a further open shows that the
        // stored history is gone too.
        again.findViewById(R.id.fl_delete_history).performClick();
        assertEquals("", shownText(again.findViewById(R.id.tag_history)));
        assertEquals("", shownText(open().findViewById(R.id.tag_history)));
    }

    private static SearchActivity open() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Waiting for the hot tags makes each test start only after the screen's first load has
        // finished.
        waitFor("the hot tags", () -> ((ViewGroup) search.findViewById(R.id.tag_hot)).getChildCount() > 0);
        return search;
    }

    private static void type(SearchActivity search, String words) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(words);
        // Fires the keyboard search action after setting the text, as a user pressing search
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> shownDialog(R.id.tipTextView) == null);
    }
}
