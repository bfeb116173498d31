/*
 * Describes a listener registration written into a Parcel as a listener binder, intent filters, a
 * package name and an instance id, in entries 2 to 5. One constructor takes these from a local
 * WearableListenerStub; the other rebuilds the listener from a raw IBinder.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ListenerRegistration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ListenerRegistration> CREATOR = new ResponseCreator(23);
    public final IntentFilter[] filters;
    public final WearableListener listener;
    public final String instanceId;
    public final String packageName;

    public ListenerRegistration(WearableListenerStub stub) {
        this.listener = stub;
        this.filters = stub.intentFilters;
        // The stub's accountName becomes packageName, and instanceId stays null on this path.
        this.packageName = stub.accountName;
        this.instanceId = null;
    }

    public ListenerRegistration(IBinder listenerBinder, IntentFilter[] filters, String packageName, String instanceId) {
        WearableListener proxy;
        if (listenerBinder == null) {
            proxy = null;
        } else {
            // queryLocalInterface returns the local object only for a binder in this process
            // carrying that descriptor; otherwise it returns null, which fails the instanceof, so
            // a proxy is made.
            IInterface interfaceBinder = listenerBinder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableListener");
            if (interfaceBinder instanceof WearableListener) {
                proxy = (WearableListener) interfaceBinder;
            } else {
                proxy = new WearableListenerProxy(listenerBinder);
            }
        }
        this.listener = proxy;
        this.filters = filters;
        this.packageName = packageName;
        this.instanceId = instanceId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        // A null listener is written as a null binder rather than throwing.
        ParcelWriter.writeIBinder(out, 2, listener == null ? null : listener.asBinder());
        ParcelWriter.writeTypedArray(out, 3, filters, flags);
        ParcelWriter.writeString(out, 4, packageName);
        ParcelWriter.writeString(out, 5, instanceId);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
