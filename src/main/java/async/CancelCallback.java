/*
 * Callback that CancellableCall invokes with the cancellation cause.
 */
package async;

/**
 * Run once when a cancellable call is cancelled, with the cause.
 */
public interface CancelCallback {
    void invoke(Throwable cause);
}
