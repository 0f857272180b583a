/*
 * Checks which Tracker calls reach AthenaAnalytics.submit by reading the lines logged under
 * AthenaAnalytics.TAG. Each line holds the tid, the name and the Bundle data. The tests show that
 * a null bundle, list or extra drops the event and that trackPV fills enter or exit by type and
 * skips other types. They also show that disableTrackData suppresses events until enableTrackData
 * is called.
 */
package com.transsion.wakeup.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.transsion.ga.AthenaAnalytics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    @After
    public void restore() {
        // Tracking is switched back on after each test, so a test that disables it cannot silence
        // the tests after it.
        Tracker.enableTrackData();
    }

    private static List<String> sent() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AthenaAnalytics.TAG)) {
            lines.add(item.msg);
        }
        return lines;
    }

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void trackBundleSendsNameTidAndValues() {
        Tracker.trackBundle(Tracker.Event.WAKE_UP_UDT_INFO, bundle("pkg", "com.example.app"));
        Tracker.trackBundle(Tracker.Event.WAKE_UP_REQUEST, null);

        List<String> sent = sent();
        assertEquals(1, sent.size());
        // WAKE_UP_UDT_INFO must map to tid 10517003 and name aud_null_action_ep; changing that
        // event's entry breaks this check.
        assertTrue(sent.get(0), sent.get(0).contains("tid=10517003 name=aud_null_action_ep"));
        assertTrue(sent.get(0), sent.get(0).contains("pkg=com.example.app"));
    }

    @Test
    public void trackListBundleNeedsBothListAndExtra() {
        ArrayList<Bundle> list = new ArrayList<>();
        list.add(bundle("item", "first"));
        Tracker.trackListBundle(Tracker.Event.WAKE_UP_RESPONSE, list, bundle("extra", "yes"));
        // Either a null list or a null extra drops the event, so only the first of these three
        // calls is sent.
        Tracker.trackListBundle(Tracker.Event.WAKE_UP_RESPONSE, null, bundle("extra", "yes"));
        Tracker.trackListBundle(Tracker.Event.WAKE_UP_RESPONSE, list, null);

        List<String> sent = sent();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("item=first"));
        assertTrue(sent.get(0), sent.get(0).contains("extra=yes"));
    }

    @Test
    public void trackPvFillsEnterOrExitByType() {
        Tracker.trackPV(Tracker.Event.WAKE_UP_APP_ACTIVE, Tracker.PV_TYPE_ENTER);
        Tracker.trackPV(Tracker.Event.WAKE_UP_APP_ACTIVE, Tracker.PV_TYPE_EXIT);
        // Type 7 is neither PV type, so nothing is sent and the count stays at 2.
        Tracker.trackPV(Tracker.Event.WAKE_UP_APP_ACTIVE, 7);

        List<String> sent = sent();
        assertEquals(2, sent.size());
        // For the enter type, enter carries a value starting with a nonzero digit and exit stays
        // 0; the exit type mirrors this.
        assertTrue(sent.get(0), sent.get(0).matches(".*enter=[1-9].*") && sent.get(0).contains("exit=0"));
        assertTrue(sent.get(1), sent.get(1).matches(".*exit=[1-9].*") && sent.get(1).contains("enter=0"));
    }

    @Test
    public void disableStopsEventsAndEnableResumesThem() {
        Tracker.disableTrackData();
        Tracker.trackBundle(Tracker.Event.WAKE_UP_REQUEST, bundle("k", "v"));
        assertEquals(0, sent().size());

        Tracker.enableTrackData();
        Tracker.trackBundle(Tracker.Event.WAKE_UP_REQUEST, bundle("k", "v"));
        assertEquals(1, sent().size());
    }
}
