/*
 * Keeps the request data in static fields, so callers see the same values whether they use the
 * instance or the static methods. Only the device id and the display switch come from preferences,
 * and only initInfo reads them. Every other value lives in memory until the process ends.
 */
package com.torvenix.bamenshenqi.download.utils;

import com.torvenix.bamenshenqi.basecommons.utils.SpHelper;

/** What the requests need to know of this device and user, kept in memory and preferences. */
public class AppInfoCache {
    private static final AppInfoCache INSTANCE = new AppInfoCache();
    private static String userAgent;
    private static String deviceId;
    private static String id;
    private static String isVip;
    private static String token;
    private static boolean allDisplaySwitch;

    public static AppInfoCache getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the same static switch as isAllDisplaySwitch.
     */
    public boolean isAdvEnabled() {
        return allDisplaySwitch;
    }

    /**
     * Call this before relying on getDeviceId. Until it runs, getDeviceId returns only what
     * setDeviceId stored, or null.
     */
    public static void initInfo() {
        deviceId = SpHelper.getString("device_uuid");
        allDisplaySwitch = SpHelper.getBoolean("all_display_switch");
    }

    public static String getUserAgent() { return userAgent; }
    public static void setUserAgent(String value) { userAgent = value; }
    public static String getDeviceId() { return deviceId; }
    public static void setDeviceId(String value) { deviceId = value; }
    public static String getId() { return id; }
    public static void setId(String value) { id = value; }
    public static String getIsVip() { return isVip; }
    public static void setIsVip(String value) { isVip = value; }
    public static String getToken() { return token; }
    public static void setToken(String value) { token = value; }
    public static boolean isAllDisplaySwitch() { return allDisplaySwitch; }

    /**
     * This is the only setter that also writes to preferences, so initInfo restores the switch on
     * the next start.
     */
    public static void setAllDisplaySwitch(boolean value) {
        allDisplaySwitch = value;
        SpHelper.putBoolean("all_display_switch", value);
    }
}
