package app.support2;

import di.SettingsReader;

import android.content.Context;

import registry.ComponentRegistry;

public final class ContextRegistry {
    public static final Object lock = new Object();
    public static ContextRegistry instance;
    public ComponentRegistry componentRegistry;

    /**
     * This fails until an instance has been set. It never creates one.
     */
    public static ContextRegistry getInstance() {
        synchronized (lock) {
            SettingsReader.checkState("MlKitContext has not been initialized", instance != null);
            ContextRegistry current = instance;
            SettingsReader.checkNotNull(current);
            return current;
        }
    }

    public final Object getComponent(Class cls) {
        // An instance that is no longer the current one rejects lookups, even though it still
        // holds a registry.
        SettingsReader.checkState("MlKitContext has been deleted", instance == this);
        SettingsReader.checkNotNull(componentRegistry);
        return componentRegistry.get(cls);
    }

    public final Context getApplicationContext() {
        return (Context) getComponent(Context.class);
    }

}
