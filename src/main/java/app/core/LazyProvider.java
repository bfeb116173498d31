/*
 * Creates its object lazily and once. get is synchronized, so concurrent first calls still make
 * only one object.
 */
package app.core;

import java.util.function.Supplier;

/**
 * Makes its object on the first get() and hands out that same object afterwards.
 */
public final class LazyProvider {
    private final Supplier<?> factory;
    private Object instance;

    public LazyProvider(Supplier<?> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        // A factory that returns null is called again on the next get.
        if (this.instance == null) {
            this.instance = this.factory.get();
        }
        return this.instance;
    }
}
