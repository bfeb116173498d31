// Stand-in for a Firebase Analytics (measurement) phenotype flag-set supplier: get() gives the
// flag set Z3_2, whose flags keep the values the app sets on them.
package com.google.android.gms.internal.measurement;

public final class X3_2 {
    public static final X3_2 b = new X3_2();

    public Z3_2 get() {
        return new Z3_2();
    }
}
