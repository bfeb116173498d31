// Stand-in for com.google.android.ump.UserMessagingPlatform (UMP consent SDK): consent is not
// required here, so there is no form to show and the listener is told at once, with no error.
package com.google.android.ump;

import android.app.Activity;

public class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        // Never shows a form, while UMP shows one when consent is required.
        onConsentFormDismissedListener.onConsentFormDismissed(null);
    }
}
