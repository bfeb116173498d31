/*
 * Wraps the given activity as a no-argument function that returns its ViewModelStore, fetching it
 * anew from the activity on each call.
 */
package app.sync;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EngineSupplier extends Lambda implements Function0 {
    public final ComponentActivity supplier;

    public EngineSupplier(ComponentActivity source) {
        super(0);
        this.supplier = source;
    }

    @Override
    public final Object invoke() {
        return this.supplier.getViewModelStore();
    }
}
