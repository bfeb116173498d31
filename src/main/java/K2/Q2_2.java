package K2;

import app.support.KtHelpers;

/**
 * Another name under which compiled code calls the Kotlin checks of KtHelpers.
 */
public final class Q2_2 extends KtHelpers {
    private Q2_2() {
    }
}
