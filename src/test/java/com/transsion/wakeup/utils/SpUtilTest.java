/*
 * Checks SpUtil's typed reads and writes, including that they land in the application's
 * "storm_ui_pref" SharedPreferences. String lists are stored as a set, so duplicates collapse and
 * order is not kept. A null key or list writes nothing, and a read then gives an empty list for
 * strings or the caller's default for ints. Int lists keep their order and read back as Integer
 * values.
 */
package com.transsion.wakeup.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpUtilTest {

    private final SpUtil sp = SpUtil.getSP();

    @Test
    public void valuesRoundTripThroughTheStormUiFile() {
        sp.putString("s", "text");
        sp.putInt(SpUtil.WAKE_UP_REQ_COUNT, 3);
        sp.putLong(SpUtil.WAKE_UP_LAST_REQ_TIME, 1234567890123L);
        sp.putBoolean("b", true);

        assertEquals("text", sp.getString("s"));
        assertEquals(3, sp.getInt(SpUtil.WAKE_UP_REQ_COUNT, 0));
        assertEquals(1234567890123L, sp.getLong(SpUtil.WAKE_UP_LAST_REQ_TIME, 0));
        assertTrue(sp.getBoolean("b", false));
        // Reading the file directly through Context confirms that SpUtil stores its values under
        // "storm_ui_pref".
        assertEquals("text", RuntimeEnvironment.getApplication()
                .getSharedPreferences("storm_ui_pref", Context.MODE_PRIVATE).getString("s", null));
        // A missing key gives null from getString and the given default, 7, from getInt.
        assertNull(sp.getString("none"));
        assertEquals(7, sp.getInt("none", 7));
    }

    @Test
    public void stringListIsASet() {
        // ["a", "b", "a"] is stored as the set {a, b}, so the duplicate disappears and only
        // membership is compared below.
        sp.put("list", Arrays.asList("a", "b", "a"));
        List<String> read = sp.getStringList("list");
        assertEquals(2, read.size());
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(read));
    }

    @Test
    public void nullKeysAndListsWriteNothing() {
        sp.put(null, Arrays.asList("a"));
        sp.put("list", null);
        sp.putIntList(null, Arrays.asList(1));
        sp.putIntList("ints", null);

        // A null key reads as an empty list, not null.
        assertTrue(sp.getStringList(null).isEmpty());
        assertTrue(sp.getStringList("list").isEmpty());
        // Neither put above wrote "ints", so the caller's default comes back unchanged.
        assertEquals(Collections.singletonList(9), sp.getIntList("ints", Collections.singletonList(9)));
        assertNull(sp.getIntList(null, null));
    }

    @Test
    public void intListRoundTripsAsIntegers() {
        sp.putIntList("ints", Arrays.asList(3, 1, 2));
        List<Integer> read = sp.getIntList("ints", null);
        assertEquals(Arrays.asList(3, 1, 2), read);
        // Unboxing casts the element to Integer, which confirms the list really holds Integers.
        int first = read.get(0);
        assertEquals(3, first);
    }
}
