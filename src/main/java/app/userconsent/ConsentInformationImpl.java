/*
 * Implements ConsentInformation on SharedPreferences. store writes the requirement and
 * privacy-option statuses as enum names, and the getters read them back, answering UNKNOWN when
 * nothing is stored. requestConsentInfoUpdate records that an update was asked for and keeps its
 * parameters, then hands an UpdateTask to the updater's executor, which runs the update and
 * reports success on the main thread. canRequestAds depends only on the stored requirement status.
 */
package app.userconsent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.consent.RequirementStatus;
import app.core.ConsentInfoUpdater;
import app.core.FormManager;
import app.update.UpdateTask;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/**
 * The user's consent state, kept in the app's preferences across launches; an update asks the
 * consent server (through the updater) whether consent and privacy options are required.
 */
public final class ConsentInformationImpl implements ConsentInformation {
    /**
     * Name of the preferences file that holds both statuses.
     */
    static final String PREFS = "consent_info";

    private final SharedPreferences preferences;
    /** Holds the consent form the last update loaded, if the server configures one. */
    public final FormManager formLoader;
    public final ConsentInfoUpdater updater;
    public final Object lock = new Object();
    /** Under lock: a retry of the last update is running. */
    public boolean retryInProgress;
    /** The parameters of the last update, which a retry uses again. */
    public ConsentRequestParameters requestParameters;
    /**
     * volatile, so a caller on any thread sees the flag once requestConsentInfoUpdate has set it.
     */
    private volatile boolean updateCalled;

    public ConsentInformationImpl(Context context, FormManager formLoader) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.formLoader = formLoader;
        this.updater = new ConsentInfoUpdater(this);
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Both are set before the task is queued, so isUpdateCalled is already true and the
        // parameters are already there while the update is still running.
        this.updateCalled = true;
        this.requestParameters = params;
        // Returns before the update runs; the outcome arrives only through the listeners.
        this.updater.executor.execute(new UpdateTask(this.updater, activity, params, onSuccess, onFailure, 3, 0));
    }

    public boolean isUpdateCalled() {
        return this.updateCalled;
    }

    /** Whether the user must give consent: UNKNOWN until an update has answered. */
    public RequirementStatus getRequirementStatus() {
        // With nothing stored the default name gives UNKNOWN. valueOf throws
        // IllegalArgumentException if the stored text is not the name of a constant.
        return RequirementStatus.valueOf(this.preferences.getString("consent_status", RequirementStatus.UNKNOWN.name()));
    }

    /** Keeps the server's answer. */
    public void store(RequirementStatus status, PrivacyOptionsRequirementStatus privacy) {
        // apply writes in the background, but later reads from this SharedPreferences see the new
        // values at once.
        this.preferences.edit().putString("consent_status", status.name()).putString("privacy_options", privacy.name()).apply();
    }

    @Override
    public boolean canRequestAds() {
        RequirementStatus status = getRequirementStatus();
        // UNKNOWN, or any status other than these two, gives false, so ads stay off until an
        // update has stored one of them.
        return status == RequirementStatus.NOT_REQUIRED || status == RequirementStatus.OBTAINED;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        // Same lookup as the requirement status: UNKNOWN when nothing is stored, and an exception
        // for text that names no constant.
        return PrivacyOptionsRequirementStatus.valueOf(
                this.preferences.getString("privacy_options", PrivacyOptionsRequirementStatus.UNKNOWN.name()));
    }
}
