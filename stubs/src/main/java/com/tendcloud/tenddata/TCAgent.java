package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for TalkingData's analytics agent (com.tendcloud.tenddata.TCAgent, a proprietary SDK not in
 * any registry). It records each event in memory instead of sending it.
 */
public final class TCAgent {

    /** One recorded event: id and optional label. */
    public static final class Event {
        public final String id;
        public final String label;

        Event(String id, String label) {
            this.id = id;
            this.label = label;
        }

        @Override
        public String toString() {
            return label == null ? id : id + "/" + label;
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private TCAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        EVENTS.add(new Event(eventId, label));
    }

    public static void onEvent(Context context, String eventId, String label, java.util.Map<String, ?> params) {
        // The params map is dropped, so the recorded Event keeps only id and label, whereas
        // TalkingData's agent reports the params too.
        onEvent(context, eventId, label);
    }

    /** The events recorded so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
