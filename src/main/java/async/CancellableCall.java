/*
 * Wraps a continuation whose state moves once, by compare-and-set, from ActiveMarker to a
 * CompletedState. resumeWith stores the result and forwards it to the delegate, and cancel stores
 * the cause and runs the registered callbacks. Whichever call wins the swap decides the outcome,
 * and the other does nothing. A callback added after cancellation runs at once.
 */
package async;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The project's copy of kotlinx.coroutines' CancellableContinuationImpl: a call that resumes its
 * delegate once, or is cancelled and then runs the callbacks registered on it.
 */
public class CancellableCall implements Cancellable, Continuation<Object> {
    /**
     * The field updaters give atomic operations on the volatile fields without a separate atomic
     * object for each call.
     */
    public static final AtomicReferenceFieldUpdater<CancellableCall, Object> STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(CancellableCall.class, Object.class, "state");
    /** 536870911 is "undecided, no index", the flags of a fresh call. */
    public static final AtomicIntegerFieldUpdater<CancellableCall> FLAGS_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(CancellableCall.class, "flags");

    public final int mode;
    public final Continuation<Object> delegate;
    public boolean detached;
    /**
     * Starts active and is replaced at most once.
     */
    volatile Object state = ActiveMarker.INSTANCE;
    volatile int flags = 536870911;
    /**
     * Guarded by its own monitor, and emptied by cancel.
     */
    private final List<CancelCallback> callbacks = new ArrayList<>();

    public CancellableCall(int mode, Continuation<Object> delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /** Detaches the call from its parent, so that it is not reused. */
    public void detach() {
        detached = true;
    }

    /** Runs callback on cancellation; at once if the call is already cancelled. */
    public void addCancelCallback(CancelCallback callback) {
        Object current = state;
        // A completed state with no cancellation means the call was resumed. Such a call can never
        // be cancelled, so the callback is dropped.
        if (current instanceof CompletedState) {
            Throwable cause = ((CompletedState) current).cancellation;
            if (cause != null) {
                callback.invoke(cause);
            }
            return;
        }
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }

    /** Cancels an active call with cause and runs its callbacks; false if it was no longer active. */
    public boolean cancel(Throwable cause) {
        // Only the thread whose swap succeeds goes on, so callbacks run at most once. For example,
        // a second cancel, or a cancel after a resume, returns false.
        if (!STATE_UPDATER.compareAndSet(this, ActiveMarker.INSTANCE, new CompletedState(null, cause))) {
            return false;
        }
        List<CancelCallback> toRun;
        synchronized (callbacks) {
            // Copied and cleared under the lock, then run outside it, so no callback runs while
            // the lock is held.
            toRun = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (CancelCallback callback : toRun) {
            callback.invoke(cause);
        }
        return true;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // A resume after a cancel, or a second resume, is dropped without reaching the delegate.
        if (STATE_UPDATER.compareAndSet(this, ActiveMarker.INSTANCE, new CompletedState(result, null))) {
            delegate.resumeWith(result);
        }
    }
}
