package support;

import app.support.KtHelpers;

/**
 * Another name under which compiled code calls the Kotlin checks of KtHelpers.
 */
public final class Checks extends KtHelpers {
    private Checks() {
    }
}
