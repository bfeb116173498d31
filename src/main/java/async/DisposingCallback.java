/*
 * Adapts a DisposableHandle to a cancel callback, so cancelling the call disposes the handle.
 */
package async;

import kotlinx.coroutines.DisposableHandle;

/**
 * Disposes a handle when the call it is registered on is cancelled.
 */
public final class DisposingCallback implements CancelCallback {
    private final DisposableHandle handle;

    /** The first argument is a merge id of the shrinker and is not used. */
    public DisposingCallback(int kind, DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public void invoke(Throwable cause) {
        // The cause is ignored; any cancellation disposes the handle.
        handle.dispose();
    }
}
