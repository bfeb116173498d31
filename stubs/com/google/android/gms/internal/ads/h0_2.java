// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: one
// track of its media extractor's output (TrackOutput).
package com.google.android.gms.internal.ads;

public interface h0_2 {
}
