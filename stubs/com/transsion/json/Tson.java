/*
 * Stand-in for the JSON library's com.transsion.json.Tson, which no registry serves. It writes
 * and reads JSON through org.json, which Android carries; numbers that fit an int read back as
 * Integers.
 */
package com.transsion.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

public class Tson {

    public static String toJson(Object value) {
        Object json = JSONObject.wrap(value);
        return json == null ? null : json.toString();
    }

    /** A JSON array reads back as a List of its values; null when the text is not of that type. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            Object value = new JSONTokener(json).nextValue();
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                List<Object> list = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.get(i));
                }
                value = list;
            }
            return type.cast(value);
        } catch (JSONException | ClassCastException e) {
            return null;
        }
    }
}
