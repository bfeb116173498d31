/*
 * Ends a retried consent-info update by clearing the info's retryInProgress flag, whichever
 * callback fires; both outcomes take the same path.
 */
package app.listeners;

import app.userconsent.ConsentInformationImpl;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The end of a retried consent-info update, whether it succeeded or failed: the retry is over, and
 * a later tap may try again.
 */
public final class RetryEndListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentInformationImpl info;

    public RetryEndListener(ConsentInformationImpl info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        endRetry();
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        endRetry();
    }

    private void endRetry() {
        // The flag is written under info.lock, so the write is ordered with any code that reads it
        // while holding that lock.
        synchronized (this.info.lock) {
            this.info.retryInProgress = false;
        }
    }
}
