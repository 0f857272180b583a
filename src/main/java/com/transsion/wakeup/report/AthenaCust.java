/*
 * Collects one analytics event's payload in a Bundle, then passes name, tid and that Bundle to
 * AthenaAnalytics.submit. Each track method writes into the same Bundle and returns this, so a
 * caller chains one track call and then submit. Keys are never removed, so reusing an instance
 * carries earlier keys into later submits.
 */
package com.transsion.wakeup.report;

import android.os.Bundle;

import com.transsion.ga.AthenaAnalytics;

import java.util.ArrayList;

/**
 * One analytics event: its name and tid, and the data that a track call fills in before submit.
 */
public class AthenaCust {

    private final String name;
    private final int tid;
    private final Bundle data = new Bundle();

    public AthenaCust(String name, int tid) {
        this.name = name;
        this.tid = tid;
    }

    public AthenaCust trackCommon(Bundle bundle, Bundle others) {
        data.putAll(bundle);
        // others goes in after the track fields, so a key in others with the same name, such as
        // "type" in trackPV, replaces the value just written.
        putOthers(others);
        return this;
    }

    public AthenaCust trackCommon(ArrayList<Bundle> bundles, Bundle others) {
        data.putParcelableArrayList("list", bundles);
        putOthers(others);
        return this;
    }

    public AthenaCust trackPV(long enter, long exit, int type, Bundle others) {
        data.putLong("enter", enter);
        data.putLong("exit", exit);
        data.putInt("type", type);
        putOthers(others);
        return this;
    }

    private void putOthers(Bundle others) {
        if (others != null) {
            data.putAll(others);
        }
    }

    public void submit() {
        AthenaAnalytics.submit(name, tid, data);
    }
}
