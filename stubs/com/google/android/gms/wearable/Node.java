// Stand-in for com.google.android.gms.wearable.Node, joined to the project's own copy NodeInfo
// (getId, getDisplayName).
package com.google.android.gms.wearable;

import app.data.NodeInfo;

public interface Node extends NodeInfo {
}
