package app.support2;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.internal.GmsLogger;

public abstract class AppVersionUtils {

    public static final GmsLogger LOGGER = new GmsLogger("CommonUtils");

    /**
     * This returns versionCode as a decimal string, or an empty string if the package is not
     * found. Logging depends on the tag's error level.
     */
    public static String getAppVersion(Context context) {
        String str2;
        try {
            str2 = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e4) {
            String strConcat = "Exception thrown when trying to get app version ".concat(e4.toString());
            LOGGER.e("CommonUtils", strConcat);
            str2 = "";
        }

        return str2;
    }
}
