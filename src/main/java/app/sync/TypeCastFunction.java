package app.sync;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/**
 * Filters a context element by type. Kind 1 keeps CoroutineDispatcher and any other kind keeps
 * ExecutorCoroutineDispatcher; an element that does not match gives null.
 */
public final class TypeCastFunction implements Function1 {
    public final int kind;

    public TypeCastFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        CoroutineDispatcher none = null;
        // The input must be a CoroutineContext.Element, or the cast throws.
        CoroutineContext.Element it = (CoroutineContext.Element) o;
        switch (kind) {
            case 1: {
                return it instanceof CoroutineDispatcher ? (CoroutineDispatcher) it : none;
            }

            default: {
                return it instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) it : none;
            }
        }
    }
}
