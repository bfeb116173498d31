/*
 * getLong returns the flag's value cast to Long and unboxed, whatever appId is given.
 */
package settings;

import com.google.android.gms.internal.measurement.FlagValue;

/** The measurement configuration: a flag's value, for the app id given (null: any app). */
public final class ServiceConfig {
    public long getLong(String appId, FlagValue flag) {
        return (Long) flag.a();
    }
}
