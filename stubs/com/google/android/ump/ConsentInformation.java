// Stand-in for com.google.android.ump.ConsentInformation (UMP consent SDK): the interface only;
// the project's own app.userconsent.ConsentInformationImpl implements it.
package com.google.android.ump;

import android.app.Activity;

/**
 * Declares fewer members than UMP's ConsentInformation, which also has getConsentStatus(),
 * isConsentFormAvailable() and reset().
 */
public interface ConsentInformation {

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
            OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener);

    boolean canRequestAds();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();
}
