// Stand-in for com.google.android.ump.ConsentForm (UMP consent SDK): only the listener told
// when a consent form is dismissed (with null when there was no error).
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
