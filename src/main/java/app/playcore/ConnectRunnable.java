package app.playcore;

import app.tasks.TaskSource;

/**
 * Runs a request on the connector's thread: failure lands on result; once tracked is done the
 * connector may let the service go.
 */
public final class ConnectRunnable implements Runnable {
    private final ServiceConnector connector;
    private final TaskSource result;
    private final TaskSource tracked;
    private final ReviewRequestTask task;

    public ConnectRunnable(ServiceConnector connector, TaskSource result, TaskSource tracked, ReviewRequestTask task) {
        this.connector = connector;
        this.result = result;
        this.tracked = tracked;
        this.task = task;
    }

    @Override
    public void run() {
        tracked.source.getTask().addOnCompleteListener(done -> connector.getHandler().post(connector::release));
        try {
            connector.connect(task);
        } catch (RuntimeException e) {
            result.trySetException(e);
        }
    }
}
