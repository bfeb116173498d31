/*
 * Wraps one private SharedPreferences file and exposes two typed entries as inner classes bound to
 * it, so every get or set goes straight to that file.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The measurement values kept in the app's preferences across runs. */
public final class StoredPreferences {
    public final SharedPreferences preferences;
    public final StringPref lastUri;
    public final LongPref lastUriTime;

    public StoredPreferences(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        this.lastUri = new StringPref("last_uri");
        this.lastUriTime = new LongPref("last_uri_time");
    }

    public final class StringPref {
        public final String key;

        StringPref(String key) {
            this.key = key;
        }

        public String get() {
            // Returns null when the key was never stored.
            return preferences.getString(key, null);
        }

        public void set(String value) {
            // apply updates memory at once and disk in the background, so a get made right after
            // sees the new value.
            preferences.edit().putString(key, value).apply();
        }
    }

    public final class LongPref {
        public final String key;

        LongPref(String key) {
            this.key = key;
        }

        public long get() {
            // Returns 0 when the key was never stored, which cannot be told apart from a stored 0.
            return preferences.getLong(key, 0L);
        }

        public void set(long value) {
            preferences.edit().putLong(key, value).apply();
        }
    }
}
