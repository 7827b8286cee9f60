/*
 * Tests the message centre of a newly signed-in account. Its two system messages are listed, and
 * opening the first shows its content in a WebActivity and marks it read on the page and on the
 * server. A failed pull-to-refresh, online or offline, ends with an error toast and a stopped
 * spinner.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageCenterActivityTest extends ShopTest {

    @Test
    public void opensASystemMessageAndTheListMarksItRead() throws Exception {
        signIn();
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.rec_system);
        // The fresh account has exactly two messages, and the first is unread.
        waitFor("the messages", () -> list.getChildCount() == 2);
        String shown = shownText(list);
        assertTrue(shown, shown.contains("注册成功") && shown.contains("欢迎来到拍卖商城"));
        View first = list.getChildAt(0);
        // iv_is_read is visible while the message is unread.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_is_read).getVisibility());

        first.performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        // Building WebActivity from the started intent loads the message, and the list behind it
        // updates while the page runs.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        waitFor("marked read", () -> list.getChildAt(0).findViewById(R.id.iv_is_read).getVisibility() != View.VISIBLE);
        WebView web = page.findViewById(R.id.webView);
        waitFor("the message content", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The content is loaded as data with a base URL, not from a URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("欢迎加入"));

        JSONObject data = new JSONObject(api("message/getMessage", "token", SPUtils.getInstance().getString("token")).getString("data"));
        // The server now reports the first message as read and a read count of 1.
        assertEquals(1, new JSONArray(data.getString("list")).getJSONObject(0).getInt("is_read"));
        assertEquals(1, data.getInt("read_count"));
    }

    @Test
    public void aFailedRefreshEndsItsSpinner() {
        signIn();
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.rec_system);
        waitFor("the messages", () -> list.getChildCount() == 2);
        View refresh = centre.findViewById(R.id.refresh_system);

        failNext("message/getMessage");
        pull(refresh, 300);
        waitFor("the failure", () -> toasted("服务器异常"));
        // The spinner must stop after a failed refresh, not only after a successful one.
        assertFalse(spinning(refresh));

        // Offline, the failure toast names a network error instead of a server error.
        offline();
        // Armed again for the second pull.
        failNext("message/getMessage");
        pull(refresh, 300);
        waitFor("the failure offline", () -> toasted("网络错误"));
        assertFalse(spinning(refresh));
    }
}
