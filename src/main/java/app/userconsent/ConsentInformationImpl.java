package app.userconsent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.ConsentServerStandIn;

/**
 * The user's consent state, kept in the app's preferences across launches; an update asks the
 * consent server whether consent and privacy options are required.
 */
public final class ConsentInformationImpl implements ConsentInformation {
    static final String PREFS = "consent_info";
    static final int UNKNOWN = 0;
    static final int REQUIRED = 1;
    static final int NOT_REQUIRED = 2;
    static final int OBTAINED = 3;

    private final SharedPreferences preferences;

    public ConsentInformationImpl(Context context) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        int status = getConsentStatus();
        if (!ConsentServerStandIn.isConsentRequired(params)) {
            status = NOT_REQUIRED;
        } else if (status != OBTAINED) {
            status = REQUIRED;
        }
        PrivacyOptionsRequirementStatus privacy = ConsentServerStandIn.arePrivacyOptionsRequired(params)
                ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        this.preferences.edit().putInt("consent_status", status).putString("privacy_options", privacy.name()).apply();
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return this.preferences.getInt("consent_status", UNKNOWN);
    }

    @Override
    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == NOT_REQUIRED || status == OBTAINED;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.valueOf(
                this.preferences.getString("privacy_options", PrivacyOptionsRequirementStatus.UNKNOWN.name()));
    }
}
