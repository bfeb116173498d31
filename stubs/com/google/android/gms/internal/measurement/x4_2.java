// Stand-in for a Firebase Analytics (measurement) phenotype flag set: each flag answers its
// default until the app sets it.
package com.google.android.gms.internal.measurement;

public final class x4_2 {
    public static final FlagValue a = new FlagValue(false);
}
