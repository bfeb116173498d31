/*
 * Gives out one process-wide executor, created lazily and backed by a dedicated handler thread. A
 * static helper runs a Callable through TaskExecutor.INSTANCE and returns the outcome as a Task;
 * it does not touch the handler.
 */
package app.support2;

import settings.TaskRunnable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class BackgroundExecutor {

    public static final Object lock = new Object();
    public static BackgroundExecutor instance;
    public final Handler handler;

    public BackgroundExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    public static BackgroundExecutor getInstance() {
        // Holding the lock means concurrent first callers create only one thread and instance. The
        // thread is started before getLooper is called.
        synchronized (lock) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                instance = new BackgroundExecutor(looper);
            }
            return instance;
        }
    }

    public static Task runAsync(Callable callable) {

        // The caller gets the task of this same completion source, which is handed to the
        // runnable.
        TaskCompletionSource resultSource = new TaskCompletionSource();

        TaskRunnable runnable = new TaskRunnable(callable, resultSource, 20);


        TaskExecutor executor = TaskExecutor.INSTANCE;
        executor.execute(runnable);

        return resultSource.getTask();
    }

}
