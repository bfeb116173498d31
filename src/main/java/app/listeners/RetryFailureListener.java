package app.listeners;

import app.userconsent.ConsentInformationImpl;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Failure of a retried consent-info update: the retry is over, and a later tap may try
 * again.
 */
public final class RetryFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentInformationImpl info;

    public RetryFailureListener(ConsentInformationImpl info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        synchronized (this.info.lock) {
            this.info.retryInProgress = false;
        }
    }
}
