package app.settings;

import app.callback.DefaultResultCallback;
import app.callback.ResultCallback;
import app.common.IndexedAction;
import app.deferred.DeferredHandler;
import app.inject.DeferredDependency;
import app.source.SettingsSource;

import java.util.ArrayList;

/**
 * Starts with a default callback and a default source, then registers a subscriber holding this
 * instance on the deferred dependency.
 */
public final class SettingsController {

    public volatile ResultCallback controller;
    public final ArrayList listeners;
    public volatile SettingsSource cache;


    /**
     * The dependency must be a DeferredHandler, or the cast throws ClassCastException.
     */
    public SettingsController(DeferredDependency controller) {
        ResultCallback defaultCallback = new DefaultResultCallback();
        IndexedAction defaultSource = new IndexedAction(26);
        this.controller = defaultCallback;
        this.listeners = new ArrayList<>();
        this.cache = defaultSource;

        SettingsSubscriber direction = new SettingsSubscriber(this);
        ((DeferredHandler) controller).addListener(direction);

    }

}
