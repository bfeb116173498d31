package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for sendMessage that keeps the last result and the resume label between
 * calls.
 */
public final class StepThreeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WearClient owner;

    public StepThreeContinuation(WearClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this frame as resuming when sendMessage is re-entered with
        // it.
        this.label |= Integer.MIN_VALUE;
        return owner.sendMessage(null, null, null, this);
    }
}
