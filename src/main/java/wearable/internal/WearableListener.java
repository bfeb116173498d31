/*
 * Marker binder interface with no methods; ListenerRegistration stores its listeners as this type.
 */
package wearable.internal;

import android.os.IInterface;

public interface WearableListener extends IInterface {
}
