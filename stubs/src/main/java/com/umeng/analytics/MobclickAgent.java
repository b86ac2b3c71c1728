package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Umeng analytics SDK (not served by any registry): records the events and page
 * visits the app reports, in memory, instead of sending them.
 */
public class MobclickAgent {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static boolean started;

    public static void init(Context context) {
        started = true;
    }

    public static void onEvent(Context context, String event, String label) {
        EVENTS.add(label == null || label.isEmpty() ? event : event + ":" + label);
    }

    public static void onResume(Context context) {
        // Records only the activity's simple name, whereas Umeng's SDK times the session from
        // these calls.
        EVENTS.add("resume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        EVENTS.add("pause:" + context.getClass().getSimpleName());
    }

    public static boolean isStarted() {
        return started;
    }

    public static List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
