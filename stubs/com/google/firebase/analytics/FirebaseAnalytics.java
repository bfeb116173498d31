// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: logs each event (android.util.Log)
// and keeps the logged events, in order, for a run to read through getLoggedEvents().
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SELECT_ITEM = "select_item";
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String SCREEN_NAME = "screen_name";
    }

    /** One logged event: its name and a copy of its parameters (null when none were given). */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> loggedEvents = new CopyOnWriteArrayList<>();

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored here, unlike Firebase, which builds the instance from it.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Keeps every event in memory for getLoggedEvents, which the real class lacks; Firebase sends
     * events to Analytics instead.
     */
    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? null : new Bundle(params);
        Log.i("FirebaseAnalytics", "logEvent " + name + " " + copy);
        loggedEvents.add(new LoggedEvent(name, copy));
    }

    public List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(loggedEvents);
    }
}
