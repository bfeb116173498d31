package app.common;

import app.source.SettingsSource;

/**
 * The settings source used while no other is available; kind is the merged-class id (26).
 */
public final class IndexedAction implements SettingsSource {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }
}
