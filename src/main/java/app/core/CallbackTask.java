/*
 * Reports a failed privacy-options request to a dismissal listener. run maps the code to a fixed
 * message and calls the listener once with a FormError holding both.
 */
package app.core;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Tells a form listener why no privacy-options form was shown, with an error of the given code.
 */
public final class CallbackTask implements Runnable {
    public final ConsentForm.OnConsentFormDismissedListener listener;
    public final int code;

    public CallbackTask(ConsentForm.OnConsentFormDismissedListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        String message;
        switch (this.code) {
            case 0:
                message = "No consent information.";
                break;
            case 1:
                message = "No valid response received yet.";
                break;
            case 2:
                message = "Privacy options form is not required.";
                break;
            // Every other code, including negative ones, gets this message; code 3 and code -5
            // both read as still loading.
            default:
                message = "Privacy options form is being loaded. Please try again later.";
                break;
        }
        this.listener.onConsentFormDismissed(new FormError(this.code, message));
    }
}
