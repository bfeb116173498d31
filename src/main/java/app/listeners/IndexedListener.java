package app.listeners;

import app.userconsent.ConsentInformationImpl;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Failure of a retried consent-info update (index 23): the retry is over, and a later tap may try
 * again.
 */
public final class IndexedListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int index;
    public final ConsentInformationImpl info;

    public IndexedListener(int index, ConsentInformationImpl info) {
        this.index = index;
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        synchronized (this.info.lock) {
            this.info.retryInProgress = false;
        }
    }
}
