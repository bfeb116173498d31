// Stand-in for two Google Mobile Ads SDK flags that choose the initialization thread: off here,
// so the SDK initializes on the calling thread.
package com.google.android.gms.internal.ads;

public final class g9 {
    public static final Flag a = new Flag(Boolean.FALSE);
    public static final Flag b = new Flag(Boolean.FALSE);

    private g9() {
    }

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object l() {
            return this.value;
        }
    }
}
