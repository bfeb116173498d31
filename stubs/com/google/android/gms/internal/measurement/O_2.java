// Stand-in for an internal class of Firebase Analytics (play-services-measurement), which no
// registry serves; the SQLite helpers only read its static instance.
package com.google.android.gms.internal.measurement;

public final class O_2 {
    public static final O_2 d = new O_2();

    private O_2() {
    }
}
