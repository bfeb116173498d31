// Stand-in for a Firebase Analytics (measurement) phenotype flag-set supplier: get() gives the
// flag set B3_2, whose flags keep the values the app sets on them.
package com.google.android.gms.internal.measurement;

public final class z3_2 {
    public static final z3_2 b = new z3_2();

    public B3_2 get() {
        return new B3_2();
    }
}
