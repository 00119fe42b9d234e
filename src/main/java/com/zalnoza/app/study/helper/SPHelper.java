/*
 * Static wrappers over one private SharedPreferences file named by CONFIG, fetched from the
 * application instance on every call; writes use apply(), so they return before the disk write
 * finishes. String lists are flattened into an int count plus one string entry per index, and the
 * major-related getters read fixed keys with fixed defaults.
 */
package com.zalnoza.app.study.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnoza.component.function.app.ZalnoZaApplication;

import java.util.ArrayList;
import java.util.List;

public class SPHelper {

    private static final String CONFIG = "config";

    private static SharedPreferences getSharedPreference(String name) {
        return ZalnoZaApplication.getInstance()
                .getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSharedPreference(CONFIG).edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSharedPreference(CONFIG).getString(key, defValue);
    }

    public static void putBoolean(String key, Boolean value) {
        getSharedPreference(CONFIG).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, Boolean defValue) {
        return getSharedPreference(CONFIG).getBoolean(key, defValue);
    }


    public static void putInt(String key, int value) {
        getSharedPreference(CONFIG).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSharedPreference(CONFIG).getInt(key, defValue);
    }

    public static void putFloat(String key, float value) {
        getSharedPreference(CONFIG).edit().putFloat(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return getSharedPreference(CONFIG).getFloat(key, defValue);
    }

    public static void putLong(String key, long value) {
        getSharedPreference(CONFIG).edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getSharedPreference(CONFIG).getLong(key, defValue);
    }

    /**
     * Reads the count under key + "size", then each key + index; a missing count yields an empty
     * list and a missing entry is added as null.
     */
    public static List<String> getStrListValue(String key) {
        List<String> values = new ArrayList<>();
        int size = getInt(key + "size", 0);
        for (int i = 0; i < size; i++) {
            values.add(getString(key + i, null));
        }
        return values;
    }

    /**
     * Example: key "tags" with ["a", "b"] writes "tagssize" = 2, "tags0" = "a", "tags1" = "b". Old
     * entries are removed first so a shorter list leaves no stale indices behind; a null list
     * changes nothing.
     */
    public static void putStrListValue(String key, List<String> values) {
        if (values == null) {
            return;
        }
        removeStrList(key);
        int size = values.size();
        putInt(key + "size", size);
        for (int i = 0; i < size; i++) {
            putString(key + i, values.get(i));
        }
    }

    /**
     * A stored count of 0, or none at all, means there is nothing to remove.
     */
    public static void removeStrList(String key) {
        int size = getInt(key + "size", 0);
        if (size == 0) {
            return;
        }
        remove(key + "size");
        for (int i = 0; i < size; i++) {
            remove(key + i);
        }
    }

    public static void remove(String key) {
        getSharedPreference(CONFIG).edit().remove(key).apply();
    }

    public static String getMajorName() {
        return getString("pref_selectmajor_coursename", "选择专业");
    }

    public static int getMajorId() {
        return getInt("pref_select_major_id",0);
    }

    public static int getQuestionMajorId() {

        // -1 marks that no exercise major was chosen, in which case the general major id is used,
        // and -1 comes back when neither key is set.
        int selectedQuestionMajorId = getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID",-1);
        if(selectedQuestionMajorId == -1){
            selectedQuestionMajorId = getInt("pref_select_major_id",-1);
        }
        return selectedQuestionMajorId;
    }
}
