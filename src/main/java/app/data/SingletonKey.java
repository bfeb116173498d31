/*
 * Serves as API options with no content: every SingletonKey equals any other, and its hash comes
 * from the class alone, so all instances behave as one.
 */
package app.data;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class SingletonKey implements Api.ApiOptions.NotRequiredOptions {

    public static final SingletonKey INSTANCE = new SingletonKey();

    public final boolean equals(Object other) {
        return other instanceof SingletonKey;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{SingletonKey.class});
    }
}
