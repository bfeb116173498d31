// Stand-in for a Firebase Analytics (measurement) phenotype flag set: each flag answers its
// default until the app sets it.
package com.google.android.gms.internal.measurement;

public final class C3_2 {
    public static final FlagValue a = new FlagValue(0L);
    public static final FlagValue Q = new FlagValue(0L);
    public static final FlagValue p = new FlagValue(0L);
    public static final FlagValue N = new FlagValue(0L);
    public static final FlagValue x = new FlagValue(0L);
    public static final FlagValue C = new FlagValue(0L);
    public static final FlagValue k = new FlagValue(0L);
    public static final FlagValue D = new FlagValue(0L);
    public static final FlagValue e = new FlagValue(0L);
    public static final FlagValue s = new FlagValue(0L);
    public static final FlagValue n = new FlagValue(0L);
    public static final FlagValue G = new FlagValue("");
    public static final FlagValue J = new FlagValue("");
    public static final FlagValue t = new FlagValue(0L);
}
