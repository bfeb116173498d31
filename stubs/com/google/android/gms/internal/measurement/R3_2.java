// Stand-in for a Firebase Analytics (measurement) phenotype flag-set supplier: get() gives the
// flag set T3_2, whose flags keep the values the app sets on them.
package com.google.android.gms.internal.measurement;

public final class R3_2 {
    public static final R3_2 b = new R3_2();

    public T3_2 get() {
        return new T3_2();
    }
}
