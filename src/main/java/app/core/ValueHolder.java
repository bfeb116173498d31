package app.core;

/**
 * The value a settings-fetch failure listener is created with; the listener does not read it.
 */
public final class ValueHolder {
}
