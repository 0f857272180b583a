/*
 * Checks that CS.setDebugLog flips CS.DEBUG_LOG and also switches PushLog output on and off.
 * Output is measured by counting lines that Robolectric's ShadowLog captured under CS.TAG_MAIN.
 * Writing DEBUG_LOG directly leaves the output unchanged.
 */
package com.transsion.wakeup.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CSTest {

    @After
    public void restore() {
        // The logger is a single static instance shared by all tests, so debug output is switched
        // back on after each one.
        CS.setDebugLog(true);
    }

    private static int lines() {
        return ShadowLog.getLogsForTag(CS.TAG_MAIN).size();
    }

    @Test
    public void setDebugLogSwitchesTheLoggerAndTheFlag() {
        CS.log.d("one");
        assertEquals(1, lines());

        CS.setDebugLog(false);
        CS.log.d("dropped");
        assertFalse(CS.DEBUG_LOG);
        assertEquals(1, lines());

        CS.setDebugLog(true);
        CS.log.d("two");
        assertTrue(CS.DEBUG_LOG);
        // Index 1 is the second captured line, because "dropped" was never written.
        assertEquals("two", ShadowLog.getLogsForTag(CS.TAG_MAIN).get(1).msg);
    }

    @Test
    public void assigningTheFlagLeavesTheOutputAsItWas() {
        CS.DEBUG_LOG = false;
        CS.log.d("still written");
        assertEquals(1, lines());
    }

}
