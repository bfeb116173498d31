// Stand-in for com.google.android.gms.wearable.DataClient: data items go to WearStandIn, which
// keeps them; data items played as the watch come back through the registered listeners.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DataClient {

    public interface OnDataChangedListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    DataClient() {
    }

    public Task<DataItem> putDataItem(PutDataRequest request) {
        // Completes at once with the phone-hosted item, whereas the library's task completes only
        // after the data layer has stored it.
        return Tasks.forResult(WearStandIn.putFromPhone(request));
    }

    public Task<Void> addListener(OnDataChangedListener listener) {
        WearStandIn.add(WearStandIn.dataListeners, listener);
        return Tasks.forResult(null);
    }

    public Task<Boolean> removeListener(OnDataChangedListener listener) {
        return Tasks.forResult(WearStandIn.dataListeners.remove(listener));
    }
}
