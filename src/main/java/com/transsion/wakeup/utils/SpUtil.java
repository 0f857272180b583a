/*
 * Wraps a single SharedPreferencesUtil store behind a lazily created singleton and exposes typed
 * getters and setters. Every accessor checks the wrapped store for null first. In that case reads
 * return the caller's default and writes are dropped. String lists are kept as string sets, and
 * integer lists are kept as JSON text converted with Tson. The public key constants name the
 * values other classes store.
 */
package com.transsion.wakeup.utils;

import android.text.TextUtils;

import com.transsion.core.utils.SharedPreferencesUtil;
import com.transsion.json.Tson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class SpUtil {
    private static final String SP_NAME = "storm_ui_pref";
    /**
     * Used as a suffix after a package name, not as a key by itself.
     */
    public static final String CONFIG_SAME_DAY = "stormui_same_day";
    public static final String WAKE_UP_REQ_INTERVAL = "wake_up_req_interval";
    public static final String WAKE_UP_REQ_MAX_COUNT = "wake_up_req_max_count";
    public static final String WAKE_UP_LAST_REQ_TIME = "wake_up_last_req_time";
    public static final String WAKE_UP_LAST_REQ_CONFIG_TIME= "wake_up_last_req_cfg_time";
    public static final String WAKE_UP_REQ_COUNT = "wake_up_req_count";
    public static final String WAKE_UP_CONFIG_REQ_COUNT = "wake_up_config_req_count";
    public static final String SCOOPER_LAST_OPEN_TIME = "scooper_last_open_time";

    private SharedPreferencesUtil sp;

    /**
     * volatile makes the double-checked locking in getSP publish a fully built instance, so only
     * one instance is created across threads.
     */
    private static volatile SpUtil mInstance;

    private SpUtil(){
        sp = SharedPreferencesUtil.getInstance(SP_NAME);
    }
    public static SpUtil getSP() {
        if (mInstance == null) {
            synchronized (SpUtil.class) {
                if (mInstance == null) {
                    mInstance = new SpUtil();
                }
            }
        }
        return mInstance;
    }
    /**
     * Returns "" only when the store is missing; otherwise it returns whatever the library returns
     * for an absent key.
     */
    public String getString(String key) {
        if (sp != null) {
            return sp.getString(key);
        }
        return "";
    }

    public String getString(String key, String defaultValue) {
        if (sp != null) {
            return sp.getString(key, defaultValue);
        }
        return defaultValue;
    }

    public void putString(String key, String values) {
        if (sp != null) {
            sp.putString(key, values);
        }
    }

    public int getInt(String key, int defaultValue) {
        if (sp != null) {
            return sp.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public void putInt(String key, int values) {
        if (sp != null) {
            sp.putInt(key, values);
        }
    }


    public void putLong(String key, long values) {
        if (sp != null) {
            sp.putLong(key, values);
        }
    }

    public long getLong(String key, long defaultValue) {
        if (sp != null) {
            return sp.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (sp != null) {
            return sp.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public void putBoolean(String key, boolean values) {
        if (sp != null) {
            sp.putBoolean(key, values);
        }
    }

    /**
     * Converting to a HashSet drops duplicates and loses order; for example, ["a","b","a"] is
     * stored as {"a","b"}. Null key or null data writes nothing.
     */
    public void put(String key, List<String> data) {
        if (key == null || data == null) {
            return;
        }

        if (sp != null) {
            sp.putStringSet(key, new HashSet<>(data));
        }
    }

    /**
     * Returns a new modifiable list whose order follows the set's iteration order, not the order
     * passed to put. A null key gives an immutable empty list.
     */
    public List<String> getStringList(String key) {
        if (key == null) {
            return Collections.emptyList();
        }

        if (sp != null) {
            return new ArrayList<>(sp.getStringSet(key, Collections.<String>emptySet()));
        }

        return Collections.emptyList();
    }

    /**
     * Passes through putString, so its value is read back with getIntList, not with getStringList.
     */
    public void putIntList(String key,List<Integer> values){
        if (key == null || values == null) {
            return;
        }
        if (sp != null) {
            // stored as a JSON string
            putString(key, Tson.toJson(values));
        }
    }

    /**
     * A missing or empty stored string returns defaultValue. Otherwise the JSON is parsed with the
     * raw List type.
     */
    public List<Integer> getIntList(String key,List<Integer> defaultValue) {
        if (key == null) {
            return defaultValue;
        }

        if (sp != null) {
            String strList = getString(key,null);
            if(TextUtils.isEmpty(strList))
                return defaultValue;
            else
                return Tson.fromJson(strList, List.class);
        }else {
            return defaultValue;
        }
    }

}
