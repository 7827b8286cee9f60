/*
 * Checks that ShareUserInfoUtil's getDate returns the given default for a key never saved, and
 * returns the stored date once setDate has written one.
 */
package com.obmelix.app.util.cache.sp;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareUserInfoUtilTest {

    @Test
    public void dateNeverSavedGivesTheDefault() {
        ShareUserInfoUtil info = new ShareUserInfoUtil(RuntimeEnvironment.getApplication());
        Date given = new Date(1500000000000L);
        // Nothing has been saved under this key, so the default passed in comes back.
        assertEquals(given, info.getDate("last_seen", given));

        info.setDate("last_seen", new Date(1600000000000L));
        assertEquals(new Date(1600000000000L), info.getDate("last_seen", given));
    }
}
