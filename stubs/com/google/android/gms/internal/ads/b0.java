// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: the
// seek map of its media extractor (SeekMap).
package com.google.android.gms.internal.ads;

public interface b0 {
}
