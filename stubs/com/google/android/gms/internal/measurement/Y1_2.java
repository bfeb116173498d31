// Stand-in for the measurement SDK's Phenotype configuration loader: the content provider and the
// key/value columns that PayloadDispatcher.get() reads flag rows from.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class Y1_2 {
    public static final String[] j = {"key", "value"};
    public final ContentResolver a;
    public final Uri b;

    public Y1_2(ContentResolver resolver, Uri uri) {
        this.a = resolver;
        this.b = uri;
    }
}
