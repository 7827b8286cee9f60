/*
 * Checks that MyTimeAsyncTask disables the given button at once, shows the seconds left while
 * counting, and at the end re-enables it with the reget_code text; the test waits on those states
 * through ShopTest's waitFor.
 */
package com.obmelix.app.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class MyTimeAsyncTaskTest extends ShopTest {

    @Test
    public void countsDownThenOffersToResend() {
        // the screens' 60-second count-downs of earlier tests still hold AsyncTask's serial executor
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        // A two-second count with the reget_code label; no execute call follows, so constructing
        // the task is what starts the count.
        new MyTimeAsyncTask(button, 2, R.string.reget_code);
        assertFalse(button.isEnabled());

        // One second into the two, the text reads "1s重新发送", the seconds left followed by the
        // resend wording.
        waitFor("one second left", () -> "1s重新发送".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        waitFor("the count-down over", button::isEnabled);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reget_code), button.getText().toString());
    }
}
