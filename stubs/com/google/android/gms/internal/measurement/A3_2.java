// Stand-in for a Firebase Analytics (measurement) phenotype flag-set supplier: get() gives the
// flag set C3_2, whose flags keep the values the app sets on them.
package com.google.android.gms.internal.measurement;

public final class A3_2 {
    public static final A3_2 b = new A3_2();

    public C3_2 get() {
        return new C3_2();
    }
}
