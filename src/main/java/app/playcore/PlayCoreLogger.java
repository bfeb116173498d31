/*
 * Logs at info or error level under the "PlayCore" tag, and only when that level is loggable for
 * the tag.
 */
package app.playcore;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/** Logs under the tag "PlayCore", each line prefixed with the component's tag. */
public final class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public void info(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }

    public void error(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            Log.e("PlayCore", format(tag, message, args));
        }
    }

    public static String format(String tag, String message, Object[] args) {
        // With no args the message is used as is, so a stray % can't fail. A bad format logs an
        // error and keeps the unformatted text. Example: tag ReviewService, message "x %s" and arg
        // "a" give "ReviewService : x a".
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format " + message, e);
            }
        }
        return tag + " : " + message;
    }
}
