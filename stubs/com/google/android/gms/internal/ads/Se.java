// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: the
// interface of its remote signal-generator creator.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface Se extends IInterface {
}
