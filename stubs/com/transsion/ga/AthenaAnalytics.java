/*
 * Stand-in for the analytics SDK's com.transsion.ga.AthenaAnalytics, which no registry serves.
 * It sends nothing anywhere: while enabled it writes each event it receives to android.util.Log
 * under TAG, one line an event; while disabled it drops them.
 */
package com.transsion.ga;

import android.os.Bundle;
import android.util.Log;

public class AthenaAnalytics {

    public static final String TAG = "AthenaAnalytics";

    private static volatile boolean enabled = true;

    public static void enable(boolean enable) {
        enabled = enable;
    }

    public static void submit(String name, int tid, Bundle data) {
        if (enabled) {
            Log.i(TAG, "tid=" + tid + " name=" + name + " data=" + data);
        }
    }
}
