package app.sync;

import app.suspend.SuspendContinuation;
import app.suspendimpl.ContinuationBase;

/**
 * Continuation frame for getCapability2 that keeps the last result and the resume label.
 */
public final class StepOneContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final WearClient owner;

    public StepOneContinuation(WearClient owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this frame as resuming when getCapability2 is re-entered
        // with it.
        this.label |= Integer.MIN_VALUE;
        return owner.getCapability2(null, 0, this);
    }
}
