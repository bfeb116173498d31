// Stand-in for the consent server that UMP's consent-info update asks (no network here): for
// this app and user no consent is required and no privacy-options form is configured.
package com.google.android.ump;

public final class ConsentServerStandIn {
    private ConsentServerStandIn() {
    }

    /** Whether the user must give consent before ads may be requested. */
    public static boolean isConsentRequired(ConsentRequestParameters params) {
        return false;
    }

    /** Whether the app must offer a privacy-options entry point. */
    public static boolean arePrivacyOptionsRequired(ConsentRequestParameters params) {
        return false;
    }
}
