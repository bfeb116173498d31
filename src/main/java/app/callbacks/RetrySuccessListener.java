package app.callbacks;

import app.userconsent.ConsentInformationImpl;

import com.google.android.ump.ConsentInformation;

/**
 * Success of a retried consent-info update: the retry is over.
 */
public final class RetrySuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentInformationImpl info;

    public RetrySuccessListener(ConsentInformationImpl info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        synchronized (this.info.lock) {
            this.info.retryInProgress = false;
        }
    }
}
