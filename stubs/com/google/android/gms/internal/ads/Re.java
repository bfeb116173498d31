// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves; the
// ads code only reads its static field to have the class loaded.
package com.google.android.gms.internal.ads;

public final class Re {
    public static int a;

    private Re() {
    }
}
