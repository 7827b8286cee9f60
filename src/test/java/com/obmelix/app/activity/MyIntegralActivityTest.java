/*
 * Checks that MyIntegralActivity lists the 100, 200, 300 and 500 point tiers.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertTrue;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyIntegralActivityTest extends ShopTest {

    @Test
    public void showsThePointTiers() {
        MyIntegralActivity activity = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        // The test waits for the 500 tier before reading the text once for the other three.
        waitFor("the tiers", () -> shownText(activity.findViewById(R.id.rec_integral)).contains("500积分"));
        String shown = shownText(activity.findViewById(R.id.rec_integral));
        assertTrue(shown, shown.contains("100积分") && shown.contains("200积分") && shown.contains("300积分"));
    }
}
