// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: a
// track output that keeps nothing it is given.
package com.google.android.gms.internal.ads;

public class I_2 implements h0_2 {
}
