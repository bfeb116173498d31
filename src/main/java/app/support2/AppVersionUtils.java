/*
 * Reads the app's versionCode from the package manager as a string. When the package is not found
 * it logs through LOGGER and returns an empty string.
 */
package app.support2;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.internal.GmsLogger;

public abstract class AppVersionUtils {

    public static final GmsLogger LOGGER = new GmsLogger("CommonUtils");

    public static String getAppVersion(Context context) {
        String version;
        try {
            // Flag 0 asks for no extra package details. String.valueOf turns the int into text,
            // e.g. 42 becomes "42".
            version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String message = "Exception thrown when trying to get app version ".concat(e.toString());
            LOGGER.e("CommonUtils", message);
            version = "";
        }

        return version;
    }
}
