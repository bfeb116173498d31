/*
 * Handles two consent-related callbacks for MainActivity. As an activity-result callback, it takes
 * a Boolean and shows a granted or denied toast from string resources. onConsentInfoUpdated is
 * reached through ConsentFormListener kind 0. It logs any form error, starts the mobile ads SDK
 * when the consent information allows ad requests, and refreshes the options menu when privacy
 * options are required.
 */
package app.sync;

import com.calterel.heartfaceswatchface.R;
import timber.log.Timber;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.Toast;

import com.calterel.heartfaceswatchface.MainActivity;
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus;
import com.google.android.ump.FormError;

public final class ConsentUpdateCallback implements ActivityResultCallback {

    public final MainActivity activity;

    public ConsentUpdateCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result must be a Boolean. A null result throws NullPointerException when it is
        // unboxed.
        boolean consentSaved = (Boolean) result;
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        if (consentSaved) {
            Toast.makeText(context, context.getString(R.string.toast_notification_granted), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(R.string.toast_notification_denied), Toast.LENGTH_SHORT).show();
        }
    }

    public final void onConsentInfoUpdated(FormError consentError) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null error means no error. In both cases, processing goes on to the ads and menu
        // checks.
        if (consentError != null) {
            Timber.d(consentError.getErrorCode() + ": " + consentError.getMessage());
        }

        GoogleMobileAdsConsentManager consentManager = activity.googleMobileAdsConsentManager;
        // The activity must set googleMobileAdsConsentManager before this callback runs. Otherwise
        // the method throws UninitializedPropertyAccessException and the ads SDK is never started.
        if (consentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        } else {
            if (consentManager.consentInformation.canRequestAds()) {
                activity.initializeMobileAdsSdk();
            }

            // The field is read again, so the same initialization rule holds for the privacy
            // check.
            consentManager = activity.googleMobileAdsConsentManager;
            if (consentManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            } else {
                if (consentManager.consentInformation.getPrivacyOptionsRequirementStatus() == PrivacyOptionsRequirementStatus.REQUIRED) {
                    // Invalidating the menu makes the activity rebuild it against the REQUIRED
                    // status. Any other status leaves the menu as it is.
                    activity.invalidateOptionsMenu();
                }

            }
        }
    }
}
