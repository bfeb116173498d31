/*
 * A constant holder that is never instantiated; slots must use this one CLAIMED instance.
 */
package dispatch;

import marker.Token;

/**
 * The marker a reusable slot holds while its call is claimed.
 */
public final class Markers {
    public static final Token CLAIMED = new Token("REUSABLE_CLAIMED");

    private Markers() {
    }
}
