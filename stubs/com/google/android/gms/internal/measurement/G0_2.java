// Stand-in for the measurement SDK's shared helper class: u() is the null check its callers run
// before they throw.
package com.google.android.gms.internal.measurement;

import java.util.Objects;

public final class G0_2 {
    public static void u(Object value) {
        Objects.requireNonNull(value);
    }
}
