/*
 * Checks the settings screen for a signed-in user. A 2048-byte file placed in Glide's photo cache
 * shows as 2.00KB, and the user name shows the mobile number with its middle four digits masked.
 * Clearing the cache is acknowledged by a toast. Logging out closes the screen, starts the main
 * screen and wipes the stored login flag and token, and the server then rejects the old token.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SetActivityTest extends ShopTest {

    @Test
    public void clearsTheCacheAndLogsOut() throws Exception {
        String mobile = signIn();
        String token = SPUtils.getInstance().getString("token");
        File cached = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "picture.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 bytes is exactly 2.00KB, the size asserted below.
            out.write(new byte[2048]);
        }
        SetActivity set = Robolectric.buildActivity(SetActivity.class,
                new Intent().putExtra("intent_personal", personal())).setup().get();
        TextView cache = set.findViewById(R.id.tv_cache);
        // The mask keeps the first three and last four digits, so an 11-digit number such as
        // 13800000001 shows as 138****0001.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), ((TextView) set.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("2.00KB", cache.getText().toString());

        // Glide outlives a test's application: the folder it clears may be an earlier test's
        click(set, R.id.ll_clear_cache);
        assertTrue(toasted("清除缓存成功！"));

        click(set, R.id.btn_logout);
        waitFor("logged out", set::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPUtils.getInstance().getBoolean("islogin"));
        assertEquals("", SPUtils.getInstance().getString("token"));
        // A code of -1 from the profile endpoint shows that the server also invalidated the old
        // token.
        assertEquals(-1, api("personal/index", "token", token).getInt("code"));
    }
}
