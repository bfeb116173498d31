/*
 * Builds the consent objects lazily and wires them together. The consent information provider
 * takes its manager from the form manager provider, so both hand out the same FormManager. Each
 * application reaches its component through ConsentRegistry.
 */
package app.userconsent;

import android.content.Context;

import app.core.FormManager;
import app.core.LazyProvider;

/**
 * The application's consent objects, each made on first use: the form manager and the consent
 * information (which loads its forms through that manager).
 */
public final class ConsentComponent {
    public final LazyProvider formManagerProvider;
    public final LazyProvider consentInfoProvider;

    public ConsentComponent(Context context) {
        LazyProvider forms = new LazyProvider(FormManager::new);
        this.formManagerProvider = forms;
        // forms is captured so that the consent information gets the manager forms hands out, made
        // when either provider is first asked.
        this.consentInfoProvider = new LazyProvider(() -> new ConsentInformationImpl(context, (FormManager) forms.get()));
    }

    public static ConsentComponent from(Context context) {
        return ConsentRegistry.forContext(context).consentComponent;
    }

    public ConsentInformationImpl getConsentInformation() {
        // The cast is needed because the provider returns Object.
        return (ConsentInformationImpl) this.consentInfoProvider.get();
    }
}
