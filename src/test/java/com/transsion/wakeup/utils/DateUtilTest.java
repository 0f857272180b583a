/*
 * Tests DateUtil's once-a-day package check and its time-window checks against a clock pinned near
 * noon, so every window edge is a fixed offset from now. Covers exclusive bounds and malformed or
 * empty input giving false. Also covers two-argument windows that wrap past midnight, the single
 * "from-to" text that does not wrap, and second precision.
 */
package com.transsion.wakeup.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Each test runs in a time zone whose clock reads 12:00:00 when it starts, far from midnight. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void atNoon() {
        // Example: at 03:30 UTC sinceMidnightUtc is 12,600,000 ms, so the offset is 43,200,000 −
        // 12,600,000 = 30,600,000 ms (+8:30), and 03:30 + 8:30 = 12:00. After noon UTC the offset
        // comes out negative and still lands on 12:00. SimpleTimeZone has no daylight saving, so
        // the offset stays fixed.
        long sinceMidnightUtc = System.currentTimeMillis() % DAY;
        TimeZone.setDefault(new SimpleTimeZone((int) (DAY / 2 - sinceMidnightUtc), "noon"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void isSameDayMarksOncePerPackage() {
        assertFalse(DateUtil.isSameDay("com.example.a"));
        assertTrue(DateUtil.isSameDay("com.example.a"));
        assertFalse(DateUtil.isSameDay("com.example.b"));
    }

    @Test
    public void emptyPackageStoresNothing() {
        // An empty package is never recorded, so it keeps returning false.
        assertFalse(DateUtil.isSameDay(""));
        assertFalse(DateUtil.isSameDay(""));
        assertNull(SpUtil.getSP().getString(SpUtil.CONFIG_SAME_DAY));
    }

    @Test
    public void windowHoldsNowStrictlyInside() {
        assertTrue(DateUtil.isInvalidTime("11:00", "13:00"));
        assertFalse(DateUtil.isInvalidTime("13:00", "14:00"));
        // Now is 12:00 at minute precision, so a window that starts or ends at 12:00 excludes it;
        // both bounds are exclusive.
        assertFalse(DateUtil.isInvalidTime("12:00", "13:00"));
        assertFalse(DateUtil.isInvalidTime("11:00", "12:00"));
        assertFalse(DateUtil.isInvalidTime("11:00", "noon"));
        assertFalse(DateUtil.isInvalidTime("", "13:00"));
    }

    @Test
    public void windowWrapsPastMidnight() {
        // 22:00 to 13:00 and 11:00 to 06:00 both run through midnight and still cover noon. 13:00
        // to 11:00 covers everything except 11:00 to 13:00, so noon falls outside it.
        assertTrue(DateUtil.isInvalidTime("22:00", "13:00"));
        assertTrue(DateUtil.isInvalidTime("11:00", "06:00"));
        assertFalse(DateUtil.isInvalidTime("13:00", "11:00"));
    }

    @Test
    public void rangeTextDoesNotWrap() {
        assertTrue(DateUtil.isInvalidTime("11:00-13:00"));
        // Unlike the two-argument form, the single text 13:00-11:00 is treated as an empty window
        // rather than wrapping.
        assertFalse(DateUtil.isInvalidTime("13:00-11:00"));
        assertFalse(DateUtil.isInvalidTime("11:00"));
        assertFalse(DateUtil.isInvalidTime("11:00-later"));
    }

    @Test
    public void secondsWindow() {
        assertTrue(DateUtil.isInvalidTimeToSecond("11:59:00", "12:01:00"));
        assertFalse(DateUtil.isInvalidTimeToSecond("12:01:00", "12:02:00"));
        // 12:01:00 to 12:00:30 wraps past midnight and so contains 12:00:00.
        assertTrue(DateUtil.isInvalidTimeToSecond("12:01:00", "12:00:30"));
    }

    @Test
    public void todayAndNowUseTheLocalClock() {
        String today = DateUtil.getToday();
        assertTrue(today, today.matches("\\d{4}-\\d{2}-\\d{2}"));
        String now = DateUtil.getCurrentTime();
        // getCurrentTime is today's date followed by HH:mm:ss. Hour and minute are fixed by the
        // pinned zone; only the seconds are left open.
        assertTrue(now, now.matches(today + " 12:00:\\d{2}"));
    }
}
