package events;

import wearable.internal.NodeSource;

/** A capability changed: its name and the nodes that now have it. */
public final class NodeEventWrapper {
    public final NodeSource capability;

    public NodeEventWrapper(int kind, NodeSource capability) {
        this.capability = capability;
    }
}
