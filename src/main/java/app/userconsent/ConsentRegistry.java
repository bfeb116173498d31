/*
 * Keeps one process-wide registry tied to the application context, and that registry owns the
 * ConsentComponent. forContext makes it on the first call and hands back the same one after that.
 */
package app.userconsent;

import android.content.Context;

/**
 * The consent component of one application, made on first use.
 */
public final class ConsentRegistry {
    private static ConsentRegistry instance;

    public final Context context;
    public final ConsentComponent consentComponent;

    private ConsentRegistry(Context context) {
        this.context = context;
        this.consentComponent = new ConsentComponent(context);
    }

    /**
     * synchronized, so concurrent first calls build only one registry.
     */
    public static synchronized ConsentRegistry forContext(Context context) {
        Context application = context.getApplicationContext();
        // Compared by identity with the application context, so all activities of one app share
        // the component, while a different application context replaces the registry and its
        // component.
        if (instance == null || instance.context != application) {
            instance = new ConsentRegistry(application);
        }
        return instance;
    }
}
