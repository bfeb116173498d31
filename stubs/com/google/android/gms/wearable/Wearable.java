// Stand-in for com.google.android.gms.wearable.Wearable (Play services Wear data layer): hands out
// the three clients, all backed by the one stand-in watch in WearStandIn.
package com.google.android.gms.wearable;

import android.content.Context;

public class Wearable {

    public static DataClient getDataClient(Context context) {
        return new DataClient();
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClient();
    }
}
