package com.transsion.wakeup.log;

import android.util.Log;

/**
 * The one debug logger behind CS.log; CS.setDebugLog turns its output on and off.
 */
public class PushLog {

    private static final PushLog LOG = new PushLog();

    private boolean enabled = true;

    private PushLog() {
    }

    public static PushLog getLog() {
        return LOG;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void d(String msg) {
        if (enabled) {
            Log.d(CS.TAG_MAIN, msg);
        }
    }
}
