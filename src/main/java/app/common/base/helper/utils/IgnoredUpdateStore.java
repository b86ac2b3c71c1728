/*
 * Wraps the bm_store preferences file with typed getters and setters, JSON storage of any object,
 * per-package ignored-update flags and per-user string lists. Every call fetches the preferences
 * from the application context, and writes use apply, so they are visible in memory at once and
 * reach disk later. Absent keys read as false, null or 0. Setters for booleans and strings are
 * instance methods reached through getInstance, while the getters are static.
 */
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

    /**
     * Context.getSharedPreferences returns the same cached object per name, so fetching it on each
     * call doesn't reopen the file.
     */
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

    /** Stores any value as JSON (null removes the key). */
    public static void put(String key, Object value) {
        // Even a String is stored as Gson JSON text: "a" is kept as "\"a\"", so getString returns
        // the quoted form.
        if (value == null) remove(key);
        else sp().edit().putString(key, new com.google.gson.Gson().toJson(value)).apply();
    }

    /** Marks a package's updates as ignored (or no longer ignored). */
    public static void setIgnored(String packageName, boolean ignored) {
        // A null package is skipped; the key is "ignored_update_" plus the package name.
        if (packageName == null) return;
        sp().edit().putBoolean("ignored_update_" + packageName, ignored).apply();
    }

    public static boolean isIgnored(String packageName) {
        // Null names and names never set read as not ignored.
        return packageName != null && sp().getBoolean("ignored_update_" + packageName, false);
    }

    /** A list of strings kept under [listKey] (its size under [sizeKey]) for the user stored under [userKey]. */
    public static java.util.List<String> getList(String listKey, String sizeKey, String userKey) {
        // Keys are scoped by the value now stored under userKey: with "uid" holding "7", sizeKey
        // "n" becomes "uid:7:n" and item 0 of listKey "tags" becomes "uid:7:tags0"; with no value
        // the prefix reads "uid:null:".
        String prefix = userKey + ":" + getString(userKey) + ":";
        int size = sp().getInt(prefix + sizeKey, 0);
        java.util.List<String> list = new java.util.ArrayList<>();
        // A missing item comes back as null inside the list.
        for (int i = 0; i < size; i++) list.add(sp().getString(prefix + listKey + i, null));
        return list;
    }

    public void saveList(String listKey, String sizeKey, String userKey, java.util.List<String> list) {
        String prefix = userKey + ":" + getString(userKey) + ":";
        // Size and items go in one editor and are applied together; after shrinking, older items
        // past the new size stay stored, but getList stops at the size.
        SharedPreferences.Editor editor = sp().edit().putInt(prefix + sizeKey, list.size());
        for (int i = 0; i < list.size(); i++) editor.putString(prefix + listKey + i, list.get(i));
        editor.apply();
    }
}
