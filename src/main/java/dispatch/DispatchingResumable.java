/*
 * Forwards both its context and each result straight to the wrapped continuation, adding only the
 * reusable slot. That slot is changed atomically through REUSABLE_UPDATER, which finds the field
 * by the name "reusable" and needs it to be volatile. Renaming the field or dropping volatile
 * makes the class fail when it initializes.
 */
package dispatch;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The project's copy of kotlinx.coroutines' DispatchedContinuation: a continuation with a slot that
 * keeps its cancellable call for reuse (null, a call, the claimed marker, or a Throwable).
 */
public class DispatchingResumable implements Continuation<Object> {
    public static final AtomicReferenceFieldUpdater<DispatchingResumable, Object> REUSABLE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(DispatchingResumable.class, Object.class, "reusable");

    public final Continuation<Object> delegate;
    volatile Object reusable;

    public DispatchingResumable(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
