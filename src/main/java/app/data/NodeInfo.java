/*
 * Declares a freezable node with a display name and an id.
 */
package app.data;

import com.google.android.gms.common.data.Freezable;

public interface NodeInfo extends Freezable<NodeInfo> {
    String getDisplayName();

    String getId();
}
