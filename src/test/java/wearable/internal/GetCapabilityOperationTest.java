/*
 * Tests GetCapabilityOperation against WearService, an in-process Binder that answers the way the
 * Wear service does. In the first test, execute sends the request through a ClientConnection to
 * WearService. WearService records the capability name and node filter and, before it returns,
 * sends a capability result to the callbacks binder it was given, so the result is already set
 * when await runs with a zero timeout. The second test never executes the operation and only fails
 * it. Client is a GoogleApiClient with empty connection methods, and the operation takes it in its
 * constructor.
 */
package wearable.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** getCapability goes to the Wear service and its answer, or a failure, ends the pending call. */
@RunWith(RobolectricTestRunner.class)
public class GetCapabilityOperationTest {
    /**
     * The interface token put at the head of every answer that WearService sends to the
     * operation's callbacks binder, through WearCallbacksTest.call.
     */
    private static final String CALLBACKS = "com.google.android.gms.wearable.internal.IWearableCallbacks";

    /** The Wear service: answers getCapability (code 42) with the capability it holds. */
    static final class WearService extends Binder {
        /**
         * Set by onTransact so the test can see what the operation sent; both fields keep their
         * defaults, null and 0, until a call arrives.
         */
        String capability;
        int nodeFilter;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The request must open with the service's interface token; enforceInterface throws if
            // the operation wrote another one, which fails the test.
            data.enforceInterface("com.google.android.gms.wearable.internal.IWearableService");
            // The fields are read in the order the operation writes them: callbacks binder,
            // capability name, node filter. Reading them in another order would misread the
            // parcel.
            IBinder callbacks = data.readStrongBinder();
            capability = data.readString();
            nodeFilter = data.readInt();
            try {
                // Answers at once with code 22, the capability result, carrying status 0 and the
                // one-node list from ParcelablesTest.nodes(), so the operation's result is set
                // before execute returns.
                callbacks.transact(22, WearCallbacksTest.call(CALLBACKS, new CapabilityResultParcelable(0, new CapabilityParcelable(capability, ParcelablesTest.nodes()))), Parcel.obtain(), 0);
            } catch (Exception e) {
                // Wrapped in an unchecked exception because this override declares no checked
                // exceptions.
                throw new IllegalStateException(e);
            }
            reply.writeNoException();
            return code == 42;
        }
    }

    @Test
    public void getCapabilityAnswersWithTheNodesThatHaveIt() throws Exception {
        WearService service = new WearService();
        // Asks for heart_faces with node filter 1; both values must reach the service unchanged.
        GetCapabilityOperation operation = new GetCapabilityOperation(new Client(), "heart_faces", 1);
        operation.execute(new ClientConnection(service));

        assertEquals("heart_faces", service.capability);
        assertEquals(1, service.nodeFilter);
        // The zero timeout works only because the answer arrived during execute; the cast to
        // StatusResult gives access to its capability field.
        StatusResult result = (StatusResult) operation.await(0, TimeUnit.SECONDS);
        assertTrue(result.getStatus().isSuccess());
        NodeParcelable node = (NodeParcelable) result.capability.getKeys().iterator().next();
        assertEquals("n1", node.id);
    }

    @Test
    public void aFailedCallEndsWithItsStatusAndNoNodes() {
        GetCapabilityOperation operation = new GetCapabilityOperation(new Client(), "heart_faces", 1);
        // A success status is refused with IllegalArgumentException and the operation stays open,
        // so the failure on the next line still takes effect.
        assertThrows(IllegalArgumentException.class, () -> operation.setFailedResult(Status.RESULT_SUCCESS));
        operation.setFailedResult(new Status(4000));

        // The failed result is there at once: the status code 4000 that was passed in, and a null
        // capability.
        StatusResult result = (StatusResult) operation.await(0, TimeUnit.SECONDS);
        assertEquals(4000, result.getStatus().getStatusCode());
        assertNull(result.capability);
    }

    /** A client with nothing connected: the calls here go straight to the service's binder. */
    static final class Client extends GoogleApiClient {
        /**
         * Returns the main looper, which Robolectric provides; every other member below is empty
         * or returns null or false.
         */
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
