/*
 * Exercises CommonFunction's language choice under an en-US configuration and its keyboard hiding
 * on a bare activity whose only view has no focus.
 */
package com.obmelix.app.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CommonFunctionTest {

    @Test
    @Config(qualifiers = "en-rUS")
    public void englishDeviceWithoutAChoiceGetsTheEnglishVersion() {
        // With the device set to en-US and no language saved, English is returned.
        assertEquals(MobileConstants.V_EN, CommonFunction.getLanguageVersion(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void keyboardHidesWhenNoViewHasFocus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View content = new View(activity);
        activity.setContentView(content);

        // With no focused view, hideSoft still reports success.
        assertTrue(CommonFunction.hideSoft(activity));
        CommonFunction.hiddensoft(activity, content);
        long t = SystemClock.uptimeMillis();
        // The test makes no assertion after this; it passes as long as the touch handled through
        // hiddensoft's setup does not throw.
        content.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }
}
