package app.sync;

import app.dispatch.DispatcherElement;
import app.dispatch.ExecutorDispatcherElement;
import app.functions.ValueCallback;
import app.suspend.ContextElement;

/**
 * Filters a context element by type. Kind 1 keeps DispatcherElement and any other kind keeps
 * ExecutorDispatcherElement; an element that does not match gives null.
 */
public final class TypeCastFunction implements ValueCallback {
    public final int kind;

    public TypeCastFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        DispatcherElement none = null;
        // The input must be a ContextElement, or the cast throws.
        ContextElement it = (ContextElement) o;
        switch (kind) {
            case 1: {
                return it instanceof DispatcherElement ? (DispatcherElement) it : none;
            }

            default: {
                return it instanceof ExecutorDispatcherElement ? (ExecutorDispatcherElement) it : none;
            }
        }
    }
}
