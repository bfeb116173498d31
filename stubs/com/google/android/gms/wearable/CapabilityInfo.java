// Stand-in for com.google.android.gms.wearable.CapabilityInfo, joined to the project's own copy
// KeySetProvider, whose getKeys() is the node set.
package com.google.android.gms.wearable;

import app.data.KeySetProvider;

import java.util.Set;

public interface CapabilityInfo extends KeySetProvider {
    String getName();

    Set<Node> getNodes();
}
