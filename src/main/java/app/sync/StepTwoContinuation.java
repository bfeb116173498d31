package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for putDataItem that keeps the last result and the resume label.
 */
public final class StepTwoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WearClient owner;

    public StepTwoContinuation(WearClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this frame as resuming when putDataItem is re-entered with
        // it.
        this.label |= Integer.MIN_VALUE;
        return owner.putDataItem(null, this);
    }
}
