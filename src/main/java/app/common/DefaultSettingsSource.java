package app.common;

import app.source.SettingsSource;

/**
 * The settings source used while no other is available.
 */
public final class DefaultSettingsSource implements SettingsSource {
}
