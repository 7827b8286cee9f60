/*
 * Checks MyCountDownTimer's HH:MM:SS text on a TextView and on a RollingTextView, and its finish
 * callback. It also checks that MyCountDownTimerOther spreads the same time over six digit views.
 * Every test drives the timers by advancing the main looper.
 */
package com.obmelix.app.util.common;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.yy.mobile.rollingtextview.RollingTextView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCountDownTimerTest {

    @Test
    public void showsHoursMinutesSecondsLeftEachSecondThenFinishes() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        AtomicBoolean finished = new AtomicBoolean();
        // 3725000 ms is 1 h 2 min 5 s, so the first tick shows 01:02:05 and one second later
        // 01:02:04.
        MyCountDownTimer timer = new MyCountDownTimer(view, 3725000, 1000);
        timer.setFinish(() -> finished.set(true));
        timer.start();

        shadowOf(getMainLooper()).idle();
        assertEquals("01:02:05", view.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01:02:04", view.getText().toString());
        // 1 + 3724 seconds covers all 3725, so the finish callback has run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3724));
        assertTrue(finished.get());
    }

    @Test
    public void otherTimerSplitsTheTimeLeftIntoDigits() {
        RollingTextView[] digits = new RollingTextView[6];
        for (int i = 0; i < digits.length; i++) {
            digits[i] = new RollingTextView(RuntimeEnvironment.getApplication());
        }
        // 3725100 ms is 3725 whole seconds, or 01:02:05 once the 100 ms are dropped. Six seconds
        // later 3719 seconds remain, which reads 010159.
        new MyCountDownTimerOther(3725100, 1000, digits[0], digits[1], digits[2], digits[3], digits[4], digits[5]).start();

        shadowOf(getMainLooper()).idle();
        assertEquals("010205", shown(digits));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("010159", shown(digits));
    }

    @Test
    public void rollingViewTimerShowsTheTimeLeft() {
        RollingTextView view = new RollingTextView(RuntimeEnvironment.getApplication());
        new MyCountDownTimer(view, 3725000, 1000).start();

        shadowOf(getMainLooper()).idle();
        assertEquals("01:02:05", view.getText().toString());
    }

    private static String shown(TextView[] views) {
        StringBuilder text = new StringBuilder();
        for (TextView view : views) {
            text.append(view.getText());
        }
        return text.toString();
    }
}
