/*
 * Completes the task with null when the review screen sends any result, on the given handler's
 * thread.
 */
package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the launch task when the review screen reports back, whatever it reports. */
public final class ReviewResultReceiver extends ResultReceiver {
    private final TaskCompletionSource<Object> source;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource<Object> source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // trySetResult ignores a second report, so a repeated result can't throw.
        source.trySetResult(null);
    }
}
