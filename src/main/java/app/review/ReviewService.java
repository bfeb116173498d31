/*
 * Sets up the review service client. It records this app's package name and, when the store
 * package is installed, a ServiceConnector bound by an intent naming that package; otherwise
 * connection is null.
 */
package app.review;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.playcore.PlayCoreLogger;
import app.playcore.ServiceConnector;

/**
 * The client of the Play Store's in-app review service. Without the Play Store app there is no
 * connection, and requests fail at once.
 */
public final class ReviewService {
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final String SERVICE_ACTION = "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE";
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");

    public final String packageName;
    public final ServiceConnector connection;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
        // Keeps the application context when one exists, falling back to the given context only if
        // getApplicationContext returns null.
        connection = storeInstalled(context)
                ? new ServiceConnector(context.getApplicationContext() == null ? context : context.getApplicationContext(),
                        logger, "ReviewService", new Intent(SERVICE_ACTION).setPackage(STORE_PACKAGE))
                : null;
    }

    private static boolean storeInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which
            // becomes false.
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
