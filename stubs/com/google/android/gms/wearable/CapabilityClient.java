// Stand-in for com.google.android.gms.wearable.CapabilityClient: answers from the one stand-in
// watch node in WearStandIn and its reachable switch.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CapabilityClient {

    public static final int FILTER_ALL = 0;
    public static final int FILTER_REACHABLE = 1;

    public interface OnCapabilityChangedListener {
        void onCapabilityChanged(CapabilityInfo capabilityInfo);
    }

    CapabilityClient() {
    }

    public Task<CapabilityInfo> getCapability(String capability, int nodeFilter) {
        // The task is already complete on return, where the library's completes once the data
        // layer answers.
        return Tasks.forResult(WearStandIn.capability(capability, nodeFilter));
    }

    /** Every listener hears the changes of the watch's capability, whatever the uri. */
    public Task<Void> addListener(OnCapabilityChangedListener listener, Uri uri, int filterType) {
        WearStandIn.add(WearStandIn.capabilityListeners, listener);
        return Tasks.forResult(null);
    }

    public Task<Boolean> removeListener(OnCapabilityChangedListener listener) {
        return Tasks.forResult(WearStandIn.capabilityListeners.remove(listener));
    }
}
