/*
 * A call is built in three steps: take a parcel from obtainAndWriteInterfaceToken, write the
 * arguments, then pass the parcel to transactAndReadExceptionReturnVoid. That method takes
 * ownership of the parcel and recycles it.
 */
package wearable.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the Binder proxies: holds the remote binder and its interface descriptor, opens a call
 * parcel with the interface token and sends it.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BaseProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        // The receiving side checks this token against its descriptor before it reads any
        // argument, so the token must be written first.
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /** Sends data as call code and rethrows the exception the other side wrote into the reply. */
    public final void transactAndReadExceptionReturnVoid(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a blocking two-way call, so the reply is filled in by the time transact
            // returns.
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels go back to the pool even when transact or readException throws, so
            // callers must not touch data afterwards.
            data.recycle();
            reply.recycle();
        }
    }
}
