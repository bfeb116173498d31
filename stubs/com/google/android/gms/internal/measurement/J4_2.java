// Stand-in for a Firebase Analytics (measurement) phenotype flag set: each flag answers its
// default until the app sets it.
package com.google.android.gms.internal.measurement;

public final class J4_2 {
    public static final FlagValue b = new FlagValue(false);
    public static final FlagValue e = new FlagValue(false);
    public static final FlagValue f = new FlagValue(false);
}
