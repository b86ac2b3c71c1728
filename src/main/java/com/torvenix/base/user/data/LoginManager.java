/*
 * Stores data per name in two places: strings in a private preferences file called name, and
 * Serializable objects as files under cacheDir/name, each led by an expiry time in milliseconds.
 * Instances hold only the application context and the name, so every instance for one name sees
 * the same data.
 */
package com.torvenix.base.user.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A named on-disk cache: strings in preferences, objects as serialized files with a lifetime in seconds.
 * get and getInstance are the app's one store; LoginBuilder opens one by name.
 */
public class LoginManager {
    public static final String HOME_CACHE = "home_cache";

    private final Context context;
    private final String name;

    private LoginManager(Context context, String name) {
        // Keeps the application context, so a long-lived instance holds no activity.
        this.context = context.getApplicationContext();
        this.name = name;
    }

    public static LoginManager getInstance(Context context) {
        return new LoginManager(context, HOME_CACHE);
    }

    public static LoginManager get(Context context) {
        return getInstance(context);
    }

    public static class LoginBuilder {
        public static LoginManager build(String name, Context context) {
            return new LoginManager(context, name);
        }
    }

    private SharedPreferences sp() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp().getString(key, null);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
        // Clears the key in both stores, since one key can hold a string, an object or both.
        file(key).delete();
    }

    private File file(String key) {
        // The key becomes a file name inside the name folder; mkdirs runs on every call so the
        // folder exists before any read or write.
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return new File(dir, key);
    }

    public void putSerializable(String key, Serializable value, int seconds) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            // 1000L widens the product to long, e.g. 3600 seconds gives now plus 3,600,000 ms.
            out.writeLong(System.currentTimeMillis() + seconds * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write removes the half-written file, so get finds no entry instead of a
            // broken one.
            file(key).delete();
        }
    }

    /** The object stored under key, or null when there is none or its lifetime is over. */
    public Object get(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            // An expired entry is deleted on read; a file that fails to read returns null but
            // stays on disk.
            if (in.readLong() < System.currentTimeMillis()) {
                f.delete();
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
