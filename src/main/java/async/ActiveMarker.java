/*
 * Singleton marker for a call that is still active; CancellableCall compares its state with this
 * instance by identity.
 */
package async;

/**
 * The state of a cancellable call that is neither resumed nor cancelled.
 */
public final class ActiveMarker {
    public static final ActiveMarker INSTANCE = new ActiveMarker();

    private ActiveMarker() {
    }

    @Override
    public String toString() {
        return "Active";
    }
}
