package app.core;

import android.content.Context;

/**
 * The application's consent component under the name the privacy-options entry point uses; it is
 * app.userconsent.ConsentComponent.
 */
public final class ConsentComponent extends app.userconsent.ConsentComponent {
    public ConsentComponent(Context context) {
        super(context);
    }
}
