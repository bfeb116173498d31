package app.callbacks;

import app.userconsent.ConsentInformationImpl;

import com.google.android.ump.ConsentInformation;

/**
 * Success of a retried consent-info update (index 28): the retry is over.
 */
public final class IndexedCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int index;
    public final ConsentInformationImpl info;

    public IndexedCallback(int index, ConsentInformationImpl info) {
        this.index = index;
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        synchronized (this.info.lock) {
            this.info.retryInProgress = false;
        }
    }
}
