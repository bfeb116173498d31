// Stand-in for com.google.android.gms.wearable.Wearable (Play services Wear data layer): hands out
// the three clients, all backed by the one stand-in watch in WearStandIn.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public class Wearable {

    /** The Wear API's key for the pending calls of the project's own Wear client internals. */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Wearable.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, new Api.ClientKey<>());

    /**
     * The context is ignored here, unlike Play services, which builds the client from it.
     */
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
