// Stand-in for com.google.android.gms.wearable.MessageClient: messages to the stand-in watch are
// kept by WearStandIn; messages played as the watch come back through the registered listeners.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MessageClient {

    public interface OnMessageReceivedListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    MessageClient() {
    }

    /** Completes with the message's request id, or fails when the node is not reachable. */
    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        try {
            // The task is complete on return, with a request id or the not-connected failure,
            // where the library's completes later.
            return Tasks.forResult(WearStandIn.sendFromPhone(nodeId, path, data));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> addListener(OnMessageReceivedListener listener) {
        WearStandIn.add(WearStandIn.messageListeners, listener);
        return Tasks.forResult(null);
    }

    public Task<Boolean> removeListener(OnMessageReceivedListener listener) {
        return Tasks.forResult(WearStandIn.messageListeners.remove(listener));
    }
}
