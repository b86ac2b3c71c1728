/*
 * Collects device, OS and app descriptions and a device id. It also offers a sleep helper and one
 * background queue for posted tasks.
 */
package cdn.proxy.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SdkUtils {
    /** One daemon thread keeps the posted log lines in order. */
    private static final ExecutorService poster = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "q2cdn-post");
        t.setDaemon(true);
        return t;
    });

    public static String getOsInfo() {
        return "Android " + Build.VERSION.RELEASE + " API " + Build.VERSION.SDK_INT;
    }

    public static String getAppInfo(Context ctx) {
        String pkg = ctx.getPackageName();
        try {
            // Gives "package/versionName"; any failure falls back to the bare package name.
            return pkg + "/" + ctx.getPackageManager().getPackageInfo(pkg, 0).versionName;
        } catch (Throwable tr) {
            return pkg;
        }
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** ANDROID_ID, or else a random id kept in the SDK's preferences. */
    public static String getDeviceId(Context ctx) {
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID leads to the stored fallback.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = ctx.getSharedPreferences("q2cdn-sdk", Context.MODE_PRIVATE);
        id = sp.getString("dev_id", null);
        if (id == null) {
            // The fallback id is a UUID that keeps its dashes. It is saved with apply, so later
            // calls return the same value.
            id = UUID.randomUUID().toString();
            sp.edit().putString("dev_id", id).apply();
        }
        return id;
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared, so callers can
            // still see it; the sleep may end early.
            Thread.currentThread().interrupt();
        }
    }

    public static void post(Runnable task) {
        poster.execute(task);
    }
}
