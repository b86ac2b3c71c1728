package app.common.base.helper.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvenix.bamenshenqi.basecommons.base.BaseApplication;

/** The app's store of switches and small values the server hands out. */
public class IgnoredUpdateStore {
    private static final IgnoredUpdateStore INSTANCE = new IgnoredUpdateStore();

    public static IgnoredUpdateStore getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences sp() {
        return BaseApplication.getAppContext().getSharedPreferences("bm_store", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static String getString(String key) {
        return sp().getString(key, null);
    }

    public static String getValue(String key) {
        return getString(key);
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
