/*
 * run completes the task once. It uses setResult with whatever the callable returns, null
 * included, or setException with any Exception the callable throws.
 */
package settings;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/**
 * Runs a callable and completes the task source with its value, or with the exception it threw.
 */
public final class TaskRunnable implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource source;

    // kind is the merged-class id the caller passes; this runnable has only the one behaviour.
    public TaskRunnable(Callable callable, TaskCompletionSource source, int kind) {
        this.callable = callable;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
