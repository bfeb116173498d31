// Stand-in for com.google.android.gms.wearable.MessageEvent: a message received from a node.
package com.google.android.gms.wearable;

public interface MessageEvent {
    String getPath();

    byte[] getData();

    String getSourceNodeId();

    int getRequestId();
}
