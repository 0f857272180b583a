/*
 * Runs the library's utilities once in a Robolectric test and prints their answers instead of
 * asserting them. It stores and reads back an int and an int list through SpUtil, and asks
 * DateUtil for the time window and the once-a-day package check. It then reads device state
 * through PhoneUtil with the Robolectric application as Context. Last, it logs and reports a
 * wake-up request through Tracker.
 */
package com.transsion.wakeup;

import android.content.Context;
import android.os.Bundle;

import com.transsion.wakeup.log.CS;
import com.transsion.wakeup.report.Tracker;
import com.transsion.wakeup.utils.DateUtil;
import com.transsion.wakeup.utils.PhoneUtil;
import com.transsion.wakeup.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The library as an app calls it; Robolectric's runner plays the host app.
 * Run it with: mvn -q -B test -Dtest=WakeUpExample
 */
@RunWith(RobolectricTestRunner.class)
public class WakeUpExample {

    @Test
    public void run() {
        // Sends everything written to android.util.Log to the console, including the CS.log line
        // and the line AthenaAnalytics writes for the tracked event.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();

        SpUtil sp = SpUtil.getSP();
        sp.putInt(SpUtil.WAKE_UP_REQ_MAX_COUNT, 5);
        sp.putIntList("wake_up_hours", Arrays.asList(9, 12, 18));
        System.out.println("max requests: " + sp.getInt(SpUtil.WAKE_UP_REQ_MAX_COUNT, 0));
        // getIntList returns the stored list in order, here [9, 12, 18]; the null default applies
        // only when nothing is stored.
        System.out.println("hours: " + sp.getIntList("wake_up_hours", null));

        // Prints true only when the local time lies strictly inside the window; DateUtilTest shows
        // that both bounds are exclusive.
        System.out.println("now " + DateUtil.getCurrentTime() + ", inside 08:00-22:00: "
                + DateUtil.isInvalidTime("08:00", "22:00"));
        // The first call for a package returns false and records it, so the second call prints
        // true, as DateUtilTest checks.
        System.out.println("seen today, first call: " + DateUtil.isSameDay("com.example.app"));
        System.out.println("seen today, second call: " + DateUtil.isSameDay("com.example.app"));

        System.out.println("screen " + PhoneUtil.getScreenSize(context) + ", on: " + PhoneUtil.isScreenOn(context)
                + ", locked: " + PhoneUtil.isScreenLock(context) + ", calling: " + PhoneUtil.isCalling(context));
        System.out.println("language " + PhoneUtil.getLanguage() + ", time zone " + PhoneUtil.getTimeZone()
                + ", build " + PhoneUtil.getBuildVersion() + ", cell " + PhoneUtil.getCid(context));

        Bundle bundle = new Bundle();
        bundle.putString("pkg", "com.example.app");
        CS.log.d("reporting a wake-up request");
        // A null bundle would send nothing; TrackerTest shows only non-null bundles reach the
        // analytics call.
        Tracker.trackBundle(Tracker.Event.WAKE_UP_REQUEST, bundle);
    }
}
