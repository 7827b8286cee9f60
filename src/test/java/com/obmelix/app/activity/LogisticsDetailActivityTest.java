/*
 * Opens the logistics detail screen with a carrier page URL. It checks that the web view loads
 * exactly that URL and that the fetched order steps start with the paid step and then run through
 * the shipping steps in order.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LogisticsDetailActivityTest extends ShopTest {

    @Test
    public void showsTheCarriersPageAndTheOrderSteps() {
        String url = "http://h5.shop.example/logistics/logistics.html?detail_id=2";
        LogisticsDetailActivity activity = Robolectric.buildActivity(LogisticsDetailActivity.class,
                new Intent().putExtra("url", url)).setup().get();

        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        waitFor("the steps", () -> shownText(activity.findViewById(R.id.rec_logistics)).contains("待晒单"));
        String steps = shownText(activity.findViewById(R.id.rec_logistics));
        // The whole list text is the failure message, so a wrong order shows what was rendered.
        assertTrue(steps, steps.startsWith("恭喜拍下本品，并成功支付\n") && steps.contains("备货中\n已发货\n待签收\n待晒单"));
    }
}
