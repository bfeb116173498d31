/*
 * Carries one consent update's inputs to the updater's executor. When run, it has the updater
 * refresh with the request parameters and then posts the success listener to the main-thread
 * handler. The task is built in requestConsentInfoUpdate and runs on whichever thread the executor
 * gives it.
 */
package app.update;

import android.app.Activity;

import app.core.ConsentInfoUpdater;
import app.core.MainThread;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/**
 * One consent-info update: the updater asks the server, then the success listener is told on the
 * main thread. kind and attempt are passed as the callers give them (3, 0).
 */
public final class UpdateTask implements Runnable {
    public final ConsentInfoUpdater updater;
    public final Activity activity;
    public final ConsentRequestParameters params;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;
    public final ConsentInformation.OnConsentInfoUpdateFailureListener onFailure;
    public final int kind;
    public final int attempt;

    public UpdateTask(ConsentInfoUpdater updater, Activity activity, ConsentRequestParameters params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
            ConsentInformation.OnConsentInfoUpdateFailureListener onFailure, int kind, int attempt) {
        this.updater = updater;
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        // Runs on the executor's thread. If update throws, the post below is skipped and the
        // success listener is not called.
        this.updater.update(this.params);
        // The method reference binds onSuccess now; the listener itself runs later, on the main
        // thread's handler.
        MainThread.handler.post(this.onSuccess::onConsentInfoUpdateSuccess);
    }
}
