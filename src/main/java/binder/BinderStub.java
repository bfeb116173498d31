/*
 * Abstract Binder that serves as its own IInterface. Subclasses implement the three-argument
 * onTransact. The platform's four-argument override checks the interface token and routes user
 * codes there, while codes above the user range go to Binder's default handling.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the local Binder stubs: registers itself under its interface descriptor, checks the
 * caller's interface token and hands each call to onTransact(code, data, reply).
 */
public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor, int kind) {
        // attachInterface lets queryLocalInterface return this object for the descriptor when the
        // caller is in the same process.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one call; false for a code this interface doesn't know. */
    public abstract boolean onTransact(int code, Parcel data, Parcel reply);

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are the system's own transactions, which Binder
        // handles itself.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // enforceInterface throws SecurityException when the caller's token differs from this
        // descriptor.
        data.enforceInterface(getInterfaceDescriptor());
        return onTransact(code, data, reply);
    }
}
