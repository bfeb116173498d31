package app.settings;

import app.callback.ResultCallback;
import app.common.IndexedAction;
import com.google.firebase.inject.Deferred;
import app.source.SettingsSource;

import java.util.ArrayList;

import settings.SettingsSupplier;

/**
 * Starts with a default callback and a default source, then registers a subscriber holding this
 * instance on the deferred dependency.
 */
public final class SettingsController {

    public volatile ResultCallback controller;
    public final ArrayList listeners;
    public volatile SettingsSource cache;


    /**
     * The subscriber is called once the dependency is available.
     */
    public SettingsController(Deferred controller) {
        ResultCallback defaultCallback = new SettingsSupplier();
        IndexedAction defaultSource = new IndexedAction(26);
        this.controller = defaultCallback;
        this.listeners = new ArrayList<>();
        this.cache = defaultSource;

        SettingsSubscriber direction = new SettingsSubscriber(this);
        controller.whenAvailable(direction);

    }

}
