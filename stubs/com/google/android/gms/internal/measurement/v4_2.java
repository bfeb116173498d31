// Stand-in for a Firebase Analytics (measurement) phenotype flag-set supplier: get() gives the
// flag set x4_2, whose flags keep the values the app sets on them.
package com.google.android.gms.internal.measurement;

public final class v4_2 {
    public static final v4_2 b = new v4_2();

    public x4_2 get() {
        return new x4_2();
    }
}
