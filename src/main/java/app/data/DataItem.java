/*
 * Declares a freezable data item that exposes its Uri, raw bytes and a property map.
 */
package app.data;

import com.google.android.gms.common.data.Freezable;

import android.net.Uri;

import java.util.Map;

public interface DataItem extends Freezable<DataItem> {
    Uri getUri();

    byte[] getData();

    Map getProperties();
}
