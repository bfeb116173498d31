// Stand-in for one Firebase Analytics (measurement) phenotype flag: a() reads the value, which is
// the default until set() changes it (no Phenotype server here).
package com.google.android.gms.internal.measurement;

public final class FlagValue {
    private volatile Object value;

    public FlagValue(Object defaultValue) {
        this.value = defaultValue;
    }

    public Object a() {
        return value;
    }

    public void set(Object value) {
        this.value = value;
    }
}
