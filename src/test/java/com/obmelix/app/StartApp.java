package com.obmelix.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.obmelix.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric (its host here) and prints what its first screen shows; not a
 * test. Run it against the server replacement, as the README says:
 * mvn -q test -Dtest=StartApp -Dobmelix.server=127.0.0.1:8080
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        System.out.println("Server: " + System.getProperty("obmelix.server", "(not set: the given addresses)"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 150; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("== " + main.getClass().getSimpleName());
        System.out.print(ShopTest.shownText(main.getWindow().getDecorView()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog");
                System.out.print(ShopTest.shownText(dialog.getWindow().getDecorView()));
            }
        }
    }
}
