// Stand-in for a Firebase Analytics (measurement) phenotype flag-set supplier: get() gives the
// flag set Q4_2, whose flags keep the values the app sets on them.
package com.google.android.gms.internal.measurement;

public final class O4_2 {
    public static final O4_2 b = new O4_2();

    public Q4_2 get() {
        return new Q4_2();
    }
}
