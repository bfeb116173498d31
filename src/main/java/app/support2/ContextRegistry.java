/*
 * Resolves components from a Firebase ComponentRuntime through a single static instance.
 * getInstance fails until that instance is set.
 */
package app.support2;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;

import com.google.firebase.components.ComponentRuntime;

public final class ContextRegistry {
    public static final Object lock = new Object();
    public static ContextRegistry instance;
    public ComponentRuntime componentRegistry;

    public static ContextRegistry getInstance() {
        synchronized (lock) {
            Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
            ContextRegistry current = instance;
            Preconditions.checkNotNull(current);
            return current;
        }
    }

    public final Object getComponent(Class cls) {
        // Comparing with the static instance rejects lookups through a stale reference after the
        // instance has been replaced or cleared.
        Preconditions.checkState(instance == this, "MlKitContext has been deleted");
        Preconditions.checkNotNull(componentRegistry);
        // componentRegistry must be assigned before any lookup, or checkNotNull throws.
        return componentRegistry.get(cls);
    }

    public final Context getApplicationContext() {
        return (Context) getComponent(Context.class);
    }

}
