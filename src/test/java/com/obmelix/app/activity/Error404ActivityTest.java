/*
 * Builds the error intent that the crash library would send, opens Error404Activity with it and
 * presses its restart button. The library ends the process on restart, so a temporary
 * SecurityManager turns System.exit into an exception. That keeps the test alive long enough to
 * check that the screen finished and started MainActivity.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.obmelix.app.ShopTest;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class Error404ActivityTest extends ShopTest {

    /** The error intent as the library's crash handler builds it; its restart kills the process, held here. */
    @SuppressWarnings("removal")
    @Test
    public void crashScreenRestartsIntoMain() {
        // The app's crash config must name Error404Activity as its error screen, and the intent
        // below reuses that same config.
        CaocConfig config = CustomActivityOnCrash.getConfig();
        assertEquals(Error404Activity.class, config.getErrorActivityClass());
        Intent error = new Intent(RuntimeEnvironment.getApplication(), config.getErrorActivityClass())
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom")
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Error404Activity screen = Robolectric.buildActivity(Error404Activity.class, error).setup().get();

        // Saved so the finally block can restore it; left installed, the custom manager would
        // block exits in later tests.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // An empty checkPermission lets every other operation through, so checkExit is the
            // only check that refuses.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Turning exit into an exception keeps the test JVM running, and the status ends
                // up in the message checked below.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            restartButton(screen).performClick();
            // Reaching this line means the click never called exit.
            fail("the library ends the process after a restart");
        } catch (IllegalStateException clicked) {
            // The click throws an IllegalStateException, and the SecurityException's message sits
            // two causes below it.
            assertEquals("exit 10", clicked.getCause().getCause().getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Finishing and starting MainActivity happen before the blocked exit call, so both are
        // visible afterwards.
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Finds the restart button by position, as the second child of the layout's root view;
     * reordering that layout would make the click hit a different view.
     */
    private static View restartButton(Activity screen) {
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return root.getChildAt(1);
    }
}
