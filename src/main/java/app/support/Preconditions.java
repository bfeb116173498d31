package app.support;

/**
 * Another name under which compiled code calls the Kotlin checks of KtHelpers.
 */
public final class Preconditions extends KtHelpers {
    private Preconditions() {
    }
}
