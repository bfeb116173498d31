package app.data;

import app.api.Options;

import java.util.Arrays;

/**
 * All instances are equal and hash alike; INSTANCE is the shared one.
 */
public final class SingletonKey implements Options {

    public static final SingletonKey INSTANCE = new SingletonKey();

    public final boolean equals(Object other) {
        return other instanceof SingletonKey;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{SingletonKey.class});
    }
}
