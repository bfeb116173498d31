/*
 * Refreshes the stored consent and privacy-options statuses from the server's answers for the
 * given request parameters, writing both through one store call.
 */
package app.core;

import app.consent.RequirementStatus;
import app.userconsent.ConsentInformationImpl;

import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.ConsentServerStandIn;

import java.util.concurrent.Executor;

/**
 * Asks the consent server whether consent and privacy options are required and keeps the answer in
 * the consent information. The server (its stand-in) answers at once, so update tasks run on the
 * caller's thread.
 */
public final class ConsentInfoUpdater {
    /**
     * Runs each task inline on the calling thread, so work handed to it finishes before execute
     * returns.
     */
    public final Executor executor = Runnable::run;
    private final ConsentInformationImpl info;

    public ConsentInfoUpdater(ConsentInformationImpl info) {
        this.info = info;
    }

    public void update(ConsentRequestParameters params) {
        RequirementStatus status = this.info.getRequirementStatus();
        // Not-required overrides any stored state, even OBTAINED. When consent is required,
        // OBTAINED is kept and UNKNOWN, REQUIRED or NOT_REQUIRED become REQUIRED. Example: stored
        // OBTAINED plus required gives OBTAINED.
        if (!ConsentServerStandIn.isConsentRequired(params)) {
            status = RequirementStatus.NOT_REQUIRED;
        } else if (status != RequirementStatus.OBTAINED) {
            status = RequirementStatus.REQUIRED;
        }
        PrivacyOptionsRequirementStatus privacy = ConsentServerStandIn.arePrivacyOptionsRequired(params)
                ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        this.info.store(status, privacy);
    }
}
