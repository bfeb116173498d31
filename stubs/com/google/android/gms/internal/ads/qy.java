// Stand-in for the Google Mobile Ads JavaScript session registry: d holds the open sessions by ad
// session id, and a() opens one.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class qy {
    public final Map<String, my> d = new ConcurrentHashMap<>();

    public static void a(qy sessions, String adSessionId) {
        sessions.d.put(adSessionId, new my(adSessionId));
    }
}
