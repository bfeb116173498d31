/*
 * A HandlerThread named Measurement Worker. checkOnThread compares the current thread with this
 * one and throws IllegalStateException for any other thread.
 */
package settings;

import android.os.HandlerThread;

/** The measurement worker thread; its work must run on it. */
public final class WorkerThread extends HandlerThread {
    public WorkerThread() {
        super("Measurement Worker");
    }

    public void checkOnThread() {
        if (Thread.currentThread() != this) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
