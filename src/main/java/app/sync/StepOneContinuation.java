package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for getCapability that keeps the last result and the resume label.
 */
public final class StepOneContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WearClient owner;

    public StepOneContinuation(WearClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this frame as resuming when getCapability is re-entered
        // with it.
        this.label |= Integer.MIN_VALUE;
        return owner.getCapability(null, 0, this);
    }
}
