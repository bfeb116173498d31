/*
 * Receives incoming callback transactions and turns four of them into calls on the
 * WearableCallbacks methods. onTransact switches on the code and reads one typed payload from
 * parcel with the matching CREATOR. For codes 3, 7, 11 and 22 it then checks that the parcel is
 * used up, calls the callback and marks reply with no exception. Every other listed code reads its
 * payload and then throws what ParcelChecks.unsupported returns, so reply is never written. The
 * four callbacks throw UnsupportedOperationException here, so a subclass must override each one it
 * expects to receive.
 */
package wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import binder.BinderStub;

/**
 * Abstract only by declaration: every interface method has a body, so subclasses choose which
 * callbacks to override.
 */
public abstract class WearableCallbacksStub extends BinderStub implements WearableCallbacks {
    public WearableCallbacksStub() {
        super("com.google.android.gms.wearable.internal.IWearableCallbacks", 2);
    }

    @Override
    public void onCapabilityResult(CapabilityResultParcelable capabilityResult) {
        // Reached through case 22 when a subclass doesn't override it; the exception leaves
        // onTransact before reply.writeNoException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onConnectionInfo(ConnectionInfoParcelable connectionInfo) {
        // Reached through case 3 when not overridden; the payload was already read and checked by
        // then.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onDataItemChanged(DataItemParcelable dataItem) {
        // Reached through case 7 when not overridden; like the others, it throws instead of
        // ignoring the data item.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onStatusResult(Status status) {
        // Reached through case 11 when not overridden, so a status delivered to a bare subclass
        // propagates an exception out of onTransact.
        throw new UnsupportedOperationException();
    }

    /**
     * Dispatch by transaction code; parcel holds the incoming data. Only
     * codes 3, 7, 11 and 22 reach a callback, then get writeNoException and return true. Codes
     * with no case, such as 1, 21, 24, 25, 31 to 33, 44 and 45, return false, which Binder treats
     * as an unhandled transaction.
     */
    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        // Declared before the switch so that cases 3 and 7 can assign them; the other cases
        // declare their own locals.
        ConnectionInfoParcelable connectionInfo;
        DataItemParcelable dataItem;
        switch (code) {
            case 2:
                // The ConnectionConfigParcelable is read first, so a malformed payload fails
                // inside readTypedObject before ParcelChecks.unsupported is called; either way no
                // callback runs.
                ConnectionConfigParcelable connectionConfigParcelable = (ConnectionConfigParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, ConnectionConfigParcelable.CREATOR);
                // The throw means control never reaches writeNoException for this code.
                throw ParcelChecks.unsupported(parcel);
            case 3:
                // Handled cases fetch the payload, call ParcelHelper.enforceNoDataAvail on the same
                // parcel, and only then invoke the callback; keep that order.
                connectionInfo = (ConnectionInfoParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, ConnectionInfoParcelable.CREATOR);
                // If this check throws, onConnectionInfo isn't called and nothing is written to
                // reply.
                com.google.android.gms.internal.wearable.ParcelHelper.enforceNoDataAvail(parcel);
                onConnectionInfo(connectionInfo);
                // break leads to the shared reply.writeNoException and return true below.
                break;
            case 4:
                // IdNodeParcelable wraps a NodeParcelable; code 4 reads it and throws, so no node
                // reaches a callback.
                IdNodeParcelable idNodeParcelable = (IdNodeParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, IdNodeParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 5:
                // DataHolder is read with its public CREATOR; the code then throws without handing
                // it anywhere.
                DataHolder dataHolder = (DataHolder) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, DataHolder.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 6:
                DeletionResultParcelable deletionResultParcelable = (DeletionResultParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, DeletionResultParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 7:
                // DataItemParcelable.CREATOR must produce the type cast here, or a
                // ClassCastException ends the transaction.
                dataItem = (DataItemParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, DataItemParcelable.CREATOR);
                com.google.android.gms.internal.wearable.ParcelHelper.enforceNoDataAvail(parcel);
                // The callback runs only after enforceNoDataAvail returns, as in case 3.
                onDataItemChanged(dataItem);
                break;
            case 8:
                // FdParcelable carries a file descriptor; here it is read and then the code
                // throws, so it never reaches a callback.
                FdParcelable fdParcelable = (FdParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, FdParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 9:
                // ObjectParcelable has the same layout as IdNodeParcelable in code 4, but it is
                // read by its own CREATOR under code 9.
                ObjectParcelable objectParcelable = (ObjectParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, ObjectParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 10:
                // Code 10 reads IdListParcelable, while code 48 reads ListResultParcelable, whose
                // id and list use entries 1 and 2 rather than 2 and 3.
                IdListParcelable idListParcelable = (IdListParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, IdListParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 11:
                // Status is read with its own public CREATOR, unlike the wearable-specific
                // payloads.
                Status status = (Status) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, Status.CREATOR);
                com.google.android.gms.internal.wearable.ParcelHelper.enforceNoDataAvail(parcel);
                // Passes the read Status straight to the callback without inspecting its code.
                onStatusResult(status);
                break;
            case 12:
                StorageInfoParcelable storageInfoParcelable = (StorageInfoParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, StorageInfoParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 13:
                // Code 13 expects the array form of connection configs, while code 2 expects a
                // single one.
                ConnectionConfigArrayParcelable connectionConfigArrayParcelable = (ConnectionConfigArrayParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, ConnectionConfigArrayParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 14:
                ChannelOpenParcelable channelOpenParcelable = (ChannelOpenParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, ChannelOpenParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 15:
                ChannelCloseParcelable channelCloseParcelable = (ChannelCloseParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, ChannelCloseParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            // Codes 15 and 16 both read ChannelCloseParcelable and both throw, so they behave
            // identically here.
            case 16:
                ChannelCloseParcelable channelCloseParcelable2 = (ChannelCloseParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, ChannelCloseParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 17:
                // Code 17 reads FileDescriptorParcelable, a different type from the FdParcelable
                // read by code 8.
                FileDescriptorParcelable fileDescriptorParcelable = (FileDescriptorParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, FileDescriptorParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 18:
                PipeParcelable pipeParcelable = (PipeParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, PipeParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 19:
                FileReceiveParcelable fileReceiveParcelable = (FileReceiveParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, FileReceiveParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 20:
                FileSendParcelable fileSendParcelable = (FileSendParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, FileSendParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 22:
                // Code 22 is the only handled code above 11, and its payload goes to
                // onCapabilityResult.
                CapabilityResultParcelable capabilityResult = (CapabilityResultParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, CapabilityResultParcelable.CREATOR);
                com.google.android.gms.internal.wearable.ParcelHelper.enforceNoDataAvail(parcel);
                onCapabilityResult(capabilityResult);
                break;
            case 23:
                CapabilitiesParcelable capabilitiesParcelable = (CapabilitiesParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, CapabilitiesParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 26:
                CapabilityAddParcelable capabilityAddParcelable = (CapabilityAddParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, CapabilityAddParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 27:
                CapabilityRemoveParcelable capabilityRemoveParcelable = (CapabilityRemoveParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, CapabilityRemoveParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 28:
                StatusFlagParcelable statusFlagParcelable = (StatusFlagParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, StatusFlagParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 29:
                ToggleParcelable toggleParcelable = (ToggleParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, ToggleParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 30:
                FlagsParcelable flagsParcelable = (FlagsParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, FlagsParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 34:
                RpcResultParcelable rpcResultParcelable = (RpcResultParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, RpcResultParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 35:
                IdStringParcelable idStringParcelable = (IdStringParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, IdStringParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 36:
                EapResultParcelable eapResultParcelable = (EapResultParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, EapResultParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            // Codes 37 and 39 read IdNameParcelable and NameParcelable, which share a written
            // layout, through different CREATORs.
            case 37:
                IdNameParcelable idNameParcelable = (IdNameParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, IdNameParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 38:
                ConsentParcelable consentParcelable = (ConsentParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, ConsentParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 39:
                NameParcelable nameParcelable = (NameParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, NameParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 40:
                IconsParcelable iconsParcelable = (IconsParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, IconsParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 41:
                AppThemeParcelable appThemeParcelable = (AppThemeParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, AppThemeParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 42:
                FlagParcelable flagParcelable = (FlagParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, FlagParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 43:
                // IdEnabledParcelable has the same written layout as IdFlagParcelable in code 46,
                // but it has its own CREATOR.
                IdEnabledParcelable idEnabledParcelable = (IdEnabledParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, IdEnabledParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 46:
                // IdFlagParcelable.CREATOR is an IdFlagCreator, unlike the ResponseCreator-based
                // payloads read by neighbouring cases such as 43 and 47.
                IdFlagParcelable idFlagParcelable = (IdFlagParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, IdFlagParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 47:
                // ByteArrayParcelable's id is entry 1, unlike the entry-2 ids of most payloads
                // read above.
                ByteArrayParcelable byteArrayParcelable = (ByteArrayParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, ByteArrayParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            case 48:
                ListResultParcelable listResultParcelable = (ListResultParcelable) com.google.android.gms.internal.wearable.ParcelHelper.readTypedObject(parcel, ListResultParcelable.CREATOR);
                throw ParcelChecks.unsupported(parcel);
            default:
                // Codes without a case read nothing from parcel and leave reply untouched.
                return false;
        }
        // Reached only by break from codes 3, 7, 11 and 22; if their callback throws, this line is
        // skipped.
        reply.writeNoException();
        // true is returned only after a callback has returned normally.
        return true;
    }
}
