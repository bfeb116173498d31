// Stand-in for a Firebase Analytics (measurement) phenotype flag-set supplier: get() gives the
// flag set J4_2, whose flags keep the values the app sets on them.
package com.google.android.gms.internal.measurement;

public final class H4_2 {
    public static final H4_2 b = new H4_2();

    public J4_2 get() {
        return new J4_2();
    }
}
