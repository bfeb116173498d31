// Stand-in for a Google Mobile Ads callback value, passed on by V3_2.m().
package com.google.android.gms.internal.ads;

public final class X3_2 {
}
