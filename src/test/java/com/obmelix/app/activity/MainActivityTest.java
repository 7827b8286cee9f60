/*
 * Tests the main screen. A signed-in user gets a popup with yesterday's revenue and can switch
 * from the home fragment to the me fragment. On first run without sign-in, a prompt leads to
 * registration, and the me tab sends a signed-out user to login. Two back presses finish the
 * screen.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.fragment.HomeFragment;
import com.obmelix.app.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ShopTest {

    @Test
    public void signedInUserSeesYesterdaysRevenueAndSwitchesTabs() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The popup is found by the revenue view it contains, after its data arrives.
        waitFor("the revenue popup", () -> shownDialog(R.id.tv_yesterday_money) != null);
        String popup = shownText(shownDialog(R.id.tv_yesterday_money).getWindow().getDecorView());
        assertTrue(popup, popup.contains("￥"));

        // HomeFragment is the fragment first placed in main_fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof HomeFragment);
        main.findViewById(R.id.ll_me).performClick();
        waitFor("the me page", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MeFragment && f.isVisible()));
    }

    @Test
    public void firstRunPromptsToRegister() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The register prompt is already showing after setup, with no wait.
        Dialog prompt = shownDialog(R.id.tv_submit);
        prompt.findViewById(R.id.tv_submit).performClick();

        // The click only records the started intent, so the test checks that intent's target.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedOutMeTabAsksToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.ll_me).performClick();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The first back press only shows a toast; the second, sent straight after, finishes the
        // screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", lastToast().trim());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertTrue(main.isFinishing());
    }
}
