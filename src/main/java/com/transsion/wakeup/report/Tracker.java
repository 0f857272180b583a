/*
 * Sends analytics events through AthenaCust, building one tracker per call from an Event's name
 * and tid and submitting it straight away. Callers pass either a single Bundle, a list of Bundles
 * with an extra Bundle, or a page-view type. enableTrackData and disableTrackData switch
 * AthenaAnalytics on or off globally.
 */
package com.transsion.wakeup.report;

import android.os.Bundle;

import com.transsion.ga.AthenaAnalytics;

import java.util.ArrayList;

public class Tracker {

    public static final int PV_TYPE_ENTER = 0;
    public static final int PV_TYPE_EXIT = 1;
    private static AthenaAnalytics mAthenaAnalytics = null;

    /**
     * Each constant pairs a reported event name with a tid; five share 10517002 and
     * WAKE_UP_UDT_INFO alone uses 10517003.
     */
    public enum Event {

        WAKE_UP_REQUEST("aud_null_bindreq_ep", 10517002),
        WAKE_UP_RESPONSE("aud_null_bindresp_ep", 10517002), //服务器响应
        WAKE_UP_PLAN_CHECK("aud_null_bindcheck_ep", 10517002),
        WAKE_UP_PLAN_EXECUTE("aud_null_bindresult_ep", 10517002), //执行的动作
        WAKE_UP_APP_ACTIVE("aud_null_bindactive_ep", 10517002),
        WAKE_UP_UDT_INFO("aud_null_action_ep", 10517003),//资源上报
        ;

        public final String name;
        public final int tid;

        Event(String name, int tid) {
            this.name = name;
            this.tid = tid;
        }
    }

    /**
     * A null bundle sends nothing; no tracker is created.
     */
    public static void trackBundle(Event event, Bundle bundle) {
        if (null != bundle) {
            final AthenaCust athena = new AthenaCust(event.name, event.tid);
            athena.trackCommon(bundle,null).submit();
        }
    }

    /**
     * Nothing is sent unless both the list and the extra bundle are non-null; an empty list still
     * passes this check.
     */
    public static void trackListBundle(Event event, ArrayList<Bundle> bundles, Bundle others) {
        if (null != bundles && null != others) {
            final AthenaCust athena = new AthenaCust(event.name, event.tid);
            athena.trackCommon(bundles,others).submit();
        }
    }

    /**
     * Exactly one of enter or exit gets the current time and the other stays 0; for example,
     * PV_TYPE_EXIT sends enter 0 and exit now. Any other pvType returns without sending.
     */
    public static void trackPV(Event event, int pvType) {
        long enter = 0;
        long exit = 0;
        switch (pvType) {
            case PV_TYPE_ENTER:
                enter = System.currentTimeMillis();
                break;
            case PV_TYPE_EXIT:
                exit = System.currentTimeMillis();
                break;
            default:
                return;
        }
        final AthenaCust athena = new AthenaCust(event.name, event.tid);
        athena.trackPV(enter, exit, 0,null).submit();
    }

    /**
     * Affects all analytics reporting, not only the events sent by this class.
     */
    public static void enableTrackData() {
        AthenaAnalytics.enable(true);
    }

    public static void disableTrackData() {
        AthenaAnalytics.enable(false);
    }
}
