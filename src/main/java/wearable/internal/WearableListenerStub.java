/*
 * Receives wearable listener callbacks over Binder and dispatches them by transaction code.
 * onTransact decodes each payload with the matching creator and checks the parcel before acting on
 * it. Codes 1, 2 and 8 pass their event to the matching EventListenerHolder when one is set, while
 * the other known codes decode their payload and then stop. The three holder fields are the shared
 * state: callers assign them, and clearListeners detaches and clears all three. Unrecognized codes
 * return false.
 */
package wearable.internal;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.wearable.ParcelHelper;

import binder.BinderStub;
import com.google.android.gms.common.internal.Preconditions;
import api.EventListenerHolder;
import events.DataEventWrapper;
import events.CapabilityEventWrapper;
import events.MessageEventWrapper;

public final class WearableListenerStub extends BinderStub implements WearableListener {
    public static final int DEFAULT_FLAGS = 0;
    public final IntentFilter[] intentFilters;
    /**
     * Assigned directly by callers; a null holder means incoming events of that kind are read and
     * discarded.
     */
    public EventListenerHolder messageListener;
    public EventListenerHolder dataListener;
    public EventListenerHolder capabilityListener;
    public final String accountName = null;

    public WearableListenerStub(IntentFilter[] intentFilters) {
        super("com.google.android.gms.wearable.internal.IWearableListener", 2);
        Preconditions.checkNotNull(intentFilters);
        this.intentFilters = intentFilters;
    }

    // Reads each incoming event; only data, message and capability events are forwarded to a
    // listener.
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Each case reads its payload and then calls enforceNoDataAvail before acting, so leftover
        // bytes in the parcel are checked before any listener sees the event.
        switch(code) {
        case 1:
            DataHolder dataHolder = (DataHolder)ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            EventListenerHolder dataHolderCallback = this.dataListener;
            if(dataHolderCallback != null) {
                // Once delivered, the DataHolder is not closed here, so it stays open for the
                // wrapped event.
                dataHolderCallback.deliver(new DataEventWrapper(25, dataHolder));
                return true;
            }

            // With no data listener, nothing else receives the DataHolder, so it is closed here to
            // release it.
            dataHolder.close();
            return true;
        case 2:
            MessageEventParcelable messageEvent = (MessageEventParcelable)ParcelHelper.readTypedObject(data, MessageEventParcelable.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            EventListenerHolder messageCallback = this.messageListener;
            if (messageCallback != null) {
                // Without a message listener the event is dropped; nothing needs closing on that
                // path.
                messageCallback.deliver(new MessageEventWrapper(5, messageEvent));
            }

            return true;
        case 3:
            // Codes 3 through 7, 9, 14, 15 and 17 only decode and check their payloads; the
            // decoded objects are not passed on.
            NodeParcelable nodeParcelable = (NodeParcelable)ParcelHelper.readTypedObject(data, NodeParcelable.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            return true;
        case 4:
            NodeParcelable node = (NodeParcelable)ParcelHelper.readTypedObject(data, NodeParcelable.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            return true;
        case 5:
            // Code 5 carries a typed list of nodes rather than a single object.
            data.createTypedArrayList(NodeParcelable.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            return true;
        case 6:
            ChannelEventParcelable channelEventParcelable = (ChannelEventParcelable)ParcelHelper.readTypedObject(data, ChannelEventParcelable.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            return true;
        case 7:
            ConnectionInfoParcelable connectionInfoParcelable = (ConnectionInfoParcelable)ParcelHelper.readTypedObject(data, ConnectionInfoParcelable.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            return true;
        case 8:
            CapabilityParcelable capability = (CapabilityParcelable)ParcelHelper.readTypedObject(data, CapabilityParcelable.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            var capabilityCallback = this.capabilityListener;
            if (capabilityCallback != null) {
                // Reading and checking happen before this call, so the listener only sees a fully
                // decoded capability.
                capabilityCallback.deliver(new CapabilityEventWrapper(25, capability));
            }
            return true;
        case 9:
            CapabilityInfoParcelable capabilityInfoParcelable = (CapabilityInfoParcelable)ParcelHelper.readTypedObject(data, CapabilityInfoParcelable.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            return true;
        case 13:
            MessageEventParcelable messageEventParcelable = (MessageEventParcelable)ParcelHelper.readTypedObject(data, MessageEventParcelable.CREATOR);
            // Code 13 carries a message followed by an optional callback binder, read in that
            // order.
            IBinder binder = data.readStrongBinder();
            AbstractWearableStub abstractWearableStub = null;
            if(binder != null) {
                // The binder maps to an AbstractWearableStub only when queryLocalInterface returns
                // that type, which needs a binder in this process; a remote binder or any other
                // type leaves it null.
                IInterface interfaceImpl = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IRpcResponseCallback");
                if(interfaceImpl instanceof AbstractWearableStub) {
                    abstractWearableStub = (AbstractWearableStub)interfaceImpl;
                } else {
                    abstractWearableStub = null;
                }
            }

            ParcelHelper.enforceNoDataAvail(data);
            return true;
        case 14:
            ConsentParcelable consentParcelable = (ConsentParcelable)ParcelHelper.readTypedObject(data, ConsentParcelable.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            return true;
        case 15:
            ChannelInfoParcelable channelInfoParcelable = (ChannelInfoParcelable)ParcelHelper.readTypedObject(data, ChannelInfoParcelable.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            return true;
        case 16:
            ChannelFdParcelable channelFdParcelable = (ChannelFdParcelable)ParcelHelper.readTypedObject(data, ChannelFdParcelable.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            // The channel's file descriptor is closed right after decoding, so the received
            // descriptor is not kept open.
            channelFdParcelable.fileDescriptor.close();
            return true;
        case 17:
            ConnectionNotificationParcelable connectionNotificationParcelable = (ConnectionNotificationParcelable)ParcelHelper.readTypedObject(data, ConnectionNotificationParcelable.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            return true;
        default:
            // Unknown codes report false; every known code reports true.
            return false;
        }
    }

    /**
     * Each holder's listener and key are nulled before the field is dropped, so any other
     * reference to the same holder no longer reaches the old listener; calling this again does
     * nothing more, since all three fields are then null.
     */
    public final void clearListeners() {
        var dataCallbackHolder = this.dataListener;
        if(dataCallbackHolder != null) {
            dataCallbackHolder.listener = null;
            dataCallbackHolder.listenerKey = null;
        }

        this.dataListener = null;
        var messageCallbackHolder = this.messageListener;
        if(messageCallbackHolder != null) {
            messageCallbackHolder.listener = null;
            messageCallbackHolder.listenerKey = null;
        }

        this.messageListener = null;
        var capabilityCallbackHolder = this.capabilityListener;
        if (capabilityCallbackHolder != null) {
            capabilityCallbackHolder.listener = null;
            capabilityCallbackHolder.listenerKey = null;
        }

        this.capabilityListener = null;
    }
}
