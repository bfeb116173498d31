/*
 * Both containers are created with the manager and never replaced; the ArrayDeque refuses null
 * launches.
 */
package fragments;

import java.util.ArrayDeque;

import store.SectionStore;

/** The launches started for fragments, oldest first, and the fragments by id. */
public final class SectionManager {
    public final ArrayDeque<PendingLaunch> pendingLaunches = new ArrayDeque<>();
    public final SectionStore store = new SectionStore();
}
