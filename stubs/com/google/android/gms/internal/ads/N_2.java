// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: the
// output of its media extractor copy (ExtractorOutput: end of tracks, a track, the seek map).
package com.google.android.gms.internal.ads;

public interface N_2 {
    void j();

    h0_2 k(int id, int type);

    void o(b0 seekMap);
}
