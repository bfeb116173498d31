/*
 * Keeps two lookup tables filled once at class load: a message and a constant name per review
 * error code, both keyed by the same numbers.
 */
package app.reviewerrors;

import java.util.HashMap;

/** The review error codes: what each means, and its constant's name in ReviewErrorCode. */
public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> names = new HashMap<>();

    static {
        add(-1, "PLAY_STORE_NOT_FOUND", "The Play Store app is either not installed or not the official version.");
        add(-2, "INVALID_REQUEST", "Call first requestReviewFlow to get the ReviewInfo.");
        add(-100, "INTERNAL_ERROR", "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
    }

    private ReviewErrorCodes() {
    }

    /**
     * Writes both maps together so every code has both a name and a message; a code never added
     * gives null from either map.
     */
    private static void add(int code, String name, String message) {
        messages.put(code, message);
        names.put(code, name);
    }
}
