/*
 * Tests the web screens. The H5 page loads the sign URL with the user's token appended and shows
 * its title. Its JavaScript bridge is called from a separate thread, as a page script would call
 * it. The bridge opens the recharge screen and a share dialog, whose WeChat choice fails with a
 * not-installed message and closes the dialog. The plain web screen shows its title and URL and
 * closes on back, and the assistant screen closes from its toolbar arrow.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.bean.H5;
import com.obmelix.app.bean.JsInterface;
import com.obmelix.app.bean.WebTitle;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebPagesTest extends ShopTest {

    @Test
    public void h5PageCallsTheBridgeToRechargeAndToShare() throws Exception {
        signIn();
        // The token is appended to the page address, so the URL the WebView loads must equal this
        // exact string.
        String url = H5.SIGN.getName() + SPUtils.getInstance().getString("token");
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, new Intent()
                .putExtra("title", WebTitle.SIGN.getName()).putExtra("url", url)).setup().get();
        WebView web = h5.findViewById(R.id.wb_h5);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(WebTitle.SIGN.getName(), ((TextView) h5.findViewById(R.id.tv_title_txt)).getText().toString());
        // The object registered under the name JsInterface is the one a page script would call.
        JsInterface bridge = (JsInterface) shadowOf(web).getJavascriptInterface("JsInterface");

        fromPage(bridge::toRecharge);
        // The bridge call runs off the main thread, so the test waits until the recharge screen
        // shows up as the next started activity.
        waitFor("the recharge page", () -> {
            Intent next = shadowOf(h5).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(Recharge100Activity.class.getName());
        });

        fromPage(() -> bridge.toShare("http://www.shop.example/download"));
        waitFor("the share dialog", () -> shownDialog(R.id.tv_share_wechat) != null);
        shownDialog(R.id.tv_share_wechat).findViewById(R.id.tv_share_wechat).performClick();
        waitFor("the sharing answer", () -> String.valueOf(lastToast()).startsWith("分享失败："));
        // The failure toast carries the sharing SDK's not-installed reason.
        assertTrue(lastToast(), lastToast().contains("not installed"));
        assertEquals(null, shownDialog(R.id.tv_share_wechat));
    }

    /** A page's script calls the bridge on the WebView's own thread, not the main one. */
    private static void fromPage(Runnable call) throws InterruptedException {
        // A one-slot array lets the lambda record a failure from the other thread; join makes that
        // write visible before it is read.
        Throwable[] failed = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                failed[0] = t;
            }
        }, "JavaBridge");
        bridge.start();
        // Joining makes the call finish before the test goes on, so the waits that follow observe
        // its effects.
        bridge.join();
        if (failed[0] != null) {
            // Wraps the bridge's own exception as the cause, so the test fails with it rather than
            // passing silently.
            throw new AssertionError(failed[0]);
        }
    }

    @Test
    public void webPageShowsItsTitleAndAddressAndBackCloses() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class, new Intent()
                .putExtra("title", WebTitle.PROBLEM.getName()).putExtra("url", "http://help.shop.example/article/index/problem")).setup().get();
        assertEquals(WebTitle.PROBLEM.getName(), ((TextView) page.findViewById(R.id.tv_title_txt)).getText().toString());
        assertEquals("http://help.shop.example/article/index/problem", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.findViewById(R.id.rl_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void assistantBackArrowCloses() {
        AssistantActivity assistant = Robolectric.buildActivity(AssistantActivity.class).setup().get();
        Toolbar bar = assistant.findViewById(R.id.toolbar_assistant_back);
        assertEquals("拍卖助手", bar.getTitle().toString());
        // The navigation arrow is reached as the toolbar's ImageButton child, since the test holds
        // no other reference to it.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(assistant.isFinishing());
    }
}
