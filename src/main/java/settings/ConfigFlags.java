/*
 * Holds flag defaults in a class that cannot be instantiated. LAST_URI_TIMEOUT defaults to 0L, and
 * ServiceConfig.getLong casts its value to Long.
 */
package settings;

import com.google.android.gms.internal.measurement.FlagValue;

/** Measurement flags read through ServiceConfig. */
public final class ConfigFlags {
    /** How long, in ms, the last logged event's URI counts as recent. */
    public static final FlagValue LAST_URI_TIMEOUT = new FlagValue(0L);

    private ConfigFlags() {
    }
}
