/*
 * Pairs a service call with the TaskCompletionSource that its answer completes; a
 * ServiceDispatcher receives the pair along with each call.
 */
package settings;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The callback a service call answers through, holding the task source its answer completes. */
public final class ResultForwarder {
    public final int kind;
    public final TaskCompletionSource source;

    public ResultForwarder(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }
}
