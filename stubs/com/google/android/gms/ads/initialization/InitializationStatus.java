// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus: no adapters here,
// so it carries nothing.
package com.google.android.gms.ads.initialization;

/**
 * Declares no getAdapterStatusMap(), unlike the SDK's interface.
 */
public interface InitializationStatus {
}
