/*
 * Carries the changed capability in one final field, set once when the event is wrapped.
 */
package events;

import wearable.internal.CapabilityParcelable;

/** A capability changed: its name and the nodes that now have it. */
public final class CapabilityEventWrapper {
    public final CapabilityParcelable capability;

    public CapabilityEventWrapper(int kind, CapabilityParcelable capability) {
        this.capability = capability;
    }
}
