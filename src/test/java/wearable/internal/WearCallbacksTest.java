package wearable.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Wear service's answers reach the calls and listener registrations waiting for them. */
@RunWith(RobolectricTestRunner.class)
public class WearCallbacksTest {
    private static final String CALLBACKS = "com.google.android.gms.wearable.internal.IWearableCallbacks";

    static Parcel call(String descriptor, Parcelable payload) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        data.writeInt(1);
        payload.writeToParcel(data, 0);
        data.setDataPosition(0);
        return data;
    }

    /** The Wear service: answers getCapability (code 42) with the capability it holds. */
    static final class WearService extends Binder {
        String capability;
        int nodeFilter;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("com.google.android.gms.wearable.internal.IWearableService");
            IBinder callbacks = data.readStrongBinder();
            capability = data.readString();
            nodeFilter = data.readInt();
            try {
                callbacks.transact(22, call(CALLBACKS, new PayloadParcelable(0, new NodeSource(capability, ParcelablesTest.nodes()))), Parcel.obtain(), 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            reply.writeNoException();
            return code == 42;
        }
    }

    @Test
    public void getCapabilityAnswersWithTheNodesThatHaveIt() throws Exception {
        WearService service = new WearService();
        DataRequestOperation operation = new DataRequestOperation(new Client(), "heart_faces", 1);
        operation.execute(new ClientConnection(service));

        assertEquals("heart_faces", service.capability);
        assertEquals(1, service.nodeFilter);
        StatusResult result = (StatusResult) operation.await(0, TimeUnit.SECONDS);
        assertTrue(result.getStatus().isSuccess());
        NodeParcelable node = (NodeParcelable) result.dataHolder.getKeys().iterator().next();
        assertEquals("n1", node.id);
    }

    @Test
    public void aFailedCallEndsWithItsStatusAndNoNodes() {
        DataRequestOperation operation = new DataRequestOperation(new Client(), "heart_faces", 1);
        assertThrows(IllegalArgumentException.class, () -> operation.setFailedResult(Status.RESULT_SUCCESS));
        operation.setFailedResult(new Status(4000));

        StatusResult result = (StatusResult) operation.await(0, TimeUnit.SECONDS);
        assertEquals(4000, result.getStatus().getStatusCode());
        assertNull(result.dataHolder);
    }

    @Test
    public void listenerStatusRemovesTheStubOnlyWhenTheCallFailed() throws Exception {
        Status[] published = new Status[1];
        BaseImplementation.ResultHolder<Status> holder = new BaseImplementation.ResultHolder<Status>() {
            @Override
            public void setResult(Status status) {
                published[0] = status;
            }

            @Override
            public void setFailedResult(Status status) {
            }
        };
        HashMap<Object, WearableListenerStub> listeners = new HashMap<>();
        WearableListenerStub added = new WearableListenerStub(new IntentFilter[0]);
        added.messageListener = new api.ResultCallbackHolder(event -> { }, "message");
        WearableListenerStub removed = new WearableListenerStub(new IntentFilter[0]);
        listeners.put("added", added);
        listeners.put("removed", removed);

        // An add that succeeded and a remove that failed otherwise than with 4002 keep the stub.
        new CallbackStatusHandler(listeners, "added", holder, 0).transact(11, call(CALLBACKS, Status.RESULT_SUCCESS), Parcel.obtain(), 0);
        new CallbackStatusHandler(listeners, "removed", holder, 1).transact(11, call(CALLBACKS, new Status(8)), Parcel.obtain(), 0);
        assertEquals(2, listeners.size());
        assertEquals(8, published[0].getStatusCode());

        new CallbackStatusHandler(listeners, "added", holder, 0).transact(11, call(CALLBACKS, new Status(13)), Parcel.obtain(), 0);
        new CallbackStatusHandler(listeners, "removed", holder, 1).transact(11, call(CALLBACKS, new Status(4002)), Parcel.obtain(), 0);
        assertTrue(listeners.isEmpty());
        assertNull(added.messageListener);
        assertEquals(4002, published[0].getStatusCode());
    }

    @Test
    public void callbacksWithoutAHandlerAreReadThenRefused() throws Exception {
        OperationCallback callbacks = new OperationCallback(new DataRequestOperation(new Client(), "c", 1), 0);
        for (int code : new int[]{39, 11}) {
            Parcel reply = Parcel.obtain();
            Parcelable payload = code == 39 ? new NameParcelable(0, "n1") : Status.RESULT_SUCCESS;
            assertTrue(callbacks.transact(code, call(CALLBACKS, payload), reply, 0));
            // The Binder hands the stub's exception back to the caller through the reply.
            assertThrows(UnsupportedOperationException.class, reply::readException);
        }
        assertFalse(callbacks.transact(21, call(CALLBACKS, Status.RESULT_SUCCESS), Parcel.obtain(), 0));
    }

    /** A client with nothing connected: the calls here go straight to the service's binder. */
    static final class Client extends GoogleApiClient {
        @Override public Looper getLooper() { return Looper.getMainLooper(); }
        @Override public ConnectionResult blockingConnect() { return null; }
        @Override public ConnectionResult blockingConnect(long time, TimeUnit unit) { return null; }
        @Override public ConnectionResult getConnectionResult(Api<?> api) { return null; }
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { return null; }
        @Override public void connect() { }
        @Override public void disconnect() { }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
        @Override public void reconnect() { }
        @Override public void registerConnectionCallbacks(ConnectionCallbacks callbacks) { }
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public void stopAutoManage(FragmentActivity activity) { }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) { }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public boolean hasConnectedApi(Api<?> api) { return false; }
        @Override public boolean isConnected() { return false; }
        @Override public boolean isConnecting() { return false; }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) { return false; }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { return false; }
    }
}
