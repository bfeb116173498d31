package app.source;

/**
 * A source of settings events; the controller holds one, a default until another is set.
 */
public interface SettingsSource {
}
