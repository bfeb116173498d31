// Stand-in for a Google Mobile Ads callback: m() takes a callback value.
package com.google.android.gms.internal.ads;

public interface V3_2 {
    void m(X3_2 value);
}
