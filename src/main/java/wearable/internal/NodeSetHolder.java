/*
 * Adapts a CapabilityParcelable to KeySetProvider: it takes the key set once at construction and
 * returns that same reference from getKeys, without calling the capability again.
 */
package wearable.internal;

import java.util.Set;

import app.data.KeySetProvider;

public final class NodeSetHolder implements KeySetProvider {
    public final Set nodes;

    public NodeSetHolder(CapabilityParcelable capability) {
        this.nodes = capability.getKeys();
    }

    @Override
    public final Set getKeys() {
        return this.nodes;
    }
}
