/*
 * Starts one review request. It schedules the connector's release for when tracked completes, then
 * calls connect, turning a RuntimeException into a failed result.
 */
package app.playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runs a request on the connector's thread: failure lands on result; once tracked is done the
 * connector may let the service go.
 */
public final class ConnectRunnable implements Runnable {
    private final ServiceConnector connector;
    private final TaskCompletionSource<Object> result;
    private final TaskCompletionSource<Object> tracked;
    private final ReviewRequestTask task;

    public ConnectRunnable(ServiceConnector connector, TaskCompletionSource<Object> result, TaskCompletionSource<Object> tracked, ReviewRequestTask task) {
        this.connector = connector;
        this.result = result;
        this.tracked = tracked;
        this.task = task;
    }

    @Override
    public void run() {
        // Task listeners added without an executor run on the main thread. release is therefore
        // posted back to the connector's handler, which owns pending and service.
        tracked.getTask().addOnCompleteListener(done -> connector.getHandler().post(connector::release));
        try {
            connector.connect(task);
        } catch (RuntimeException e) {
            result.trySetException(e);
        }
    }
}
