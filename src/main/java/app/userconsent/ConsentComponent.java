package app.userconsent;

import android.content.Context;

/**
 * Holds the application's consent information.
 */
public final class ConsentComponent {
    private final ConsentInformationImpl consentInformation;

    public ConsentComponent(Context context) {
        this.consentInformation = new ConsentInformationImpl(context);
    }

    public ConsentInformationImpl getConsentInformation() {
        return this.consentInformation;
    }
}
