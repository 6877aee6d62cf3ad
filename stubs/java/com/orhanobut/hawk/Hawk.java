// Stand-in for the Hawk key-value store (com.orhanobut:hawk), which no registry serves: a small store over
// SharedPreferences, written from the app's calls. Each value is kept as its runtime class name and its Gson JSON,
// so get returns the type that was put (generic element types of collections are not kept).
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class Hawk {

    private static final String PREFERENCES_NAME = "Hawk";
    private static final char SEPARATOR = '@';

    private static final Gson gson = new Gson();
    private static SharedPreferences preferences;

    private Hawk() {
    }

    /**
     * Must run before any other call, e.g. from Application.onCreate.
     */
    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value synchronously. Putting null removes the key, so get then returns its default.
     */
    public static <T> boolean put(String key, T value) {
        if (value == null) {
            return remove(key);
        }
        String stored = value.getClass().getName() + SEPARATOR + gson.toJson(value);
        return preferences.edit().putString(key, stored).commit();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return null;
        }
        int split = stored.indexOf(SEPARATOR);
        try {
            Class<?> type = Class.forName(stored.substring(0, split));
            return (T) gson.fromJson(stored.substring(split + 1), type);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static <T> T get(String key, T defaultValue) {
        T value = get(key);
        return value == null ? defaultValue : value;
    }

    public static boolean remove(String key) {
        return preferences.edit().remove(key).commit();
    }
}
