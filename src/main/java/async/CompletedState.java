/*
 * Final, unchanging state of a CancellableCall: a null cancellation means it was resumed with
 * result, and a non-null one means it was cancelled.
 */
package async;

/**
 * The state of a cancellable call that was resumed with a result, or cancelled with a cause
 * (cancellation).
 */
public final class CompletedState {
    public final Object result;
    public final Throwable cancellation;

    public CompletedState(Object result, Throwable cancellation) {
        this.result = result;
        this.cancellation = cancellation;
    }
}
