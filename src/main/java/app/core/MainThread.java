/*
 * Provides one handler on the main looper and a guard that throws IllegalStateException off the
 * main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread: its handler, and the check that consent objects are touched only there.
 */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void checkMainThread() {
        // A thread with no looper gets null here and also fails the check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread.");
        }
    }
}
