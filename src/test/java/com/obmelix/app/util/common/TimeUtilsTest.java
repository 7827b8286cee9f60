package com.obmelix.app.util.common;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

public class TimeUtilsTest {

    /** The count-down timers subtract the zone's offset, so what is left shows as a duration. */
    @Test
    public void remainingTimeShowsAsZeroPaddedDuration() {
        long remaining = ((2 * 60 + 15) * 60 + 27) * 1000L;
        long shifted = remaining - TimeZone.getDefault().getRawOffset();

        assertEquals("02:15:27", TimeUtils.getTime(shifted));
        assertEquals("15:27", TimeUtils.getTime1(shifted));
    }
}
