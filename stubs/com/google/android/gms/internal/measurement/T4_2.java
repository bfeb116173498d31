// Stand-in for a Firebase Analytics (measurement) phenotype flag-set supplier: get() gives the
// flag set V4_2, whose flags keep the values the app sets on them.
package com.google.android.gms.internal.measurement;

public final class T4_2 {
    public static final T4_2 b = new T4_2();

    public V4_2 get() {
        return new V4_2();
    }
}
