/*
 * Holds process-wide switches that default to true, plus one shared PushLog instance. Any code can
 * read the public static fields directly. setDebugLog is the only setter that also changes the
 * logger's enabled state. Assigning DEBUG_LOG directly would leave PushLog unchanged.
 */
package com.transsion.wakeup.log;

public class CS {

    public static boolean TEST_MODE = true;
    public static boolean DEBUG_SERVER = true;
    public static boolean DEBUG_LOG = true;
    public static boolean WAKE_UP_OPEN = true;

    /**
     * Created once when the class loads; setDebugLog toggles this same instance.
     */
    public static PushLog log = PushLog.getLog();

    public static final String TAG_MAIN = "WakeUp";

    public static void setTestMode(boolean isTestMode) {
        TEST_MODE = isTestMode;
    }

    public static void setDebugServer(boolean debugServer) {
        DEBUG_SERVER = debugServer;
    }

    public static void setDebugLog(boolean debugLog) {
        log.setEnabled(debugLog);
        DEBUG_LOG = debugLog;
    }

    public static void setWakeUpOpen(boolean wakeUpOpen) {
        WAKE_UP_OPEN = wakeUpOpen;
    }
}
