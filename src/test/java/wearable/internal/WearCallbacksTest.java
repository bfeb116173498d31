/*
 * Tests CallbackStatusHandler, the callbacks binder that receives the Wear service's answers.
 * call() builds an incoming transaction the way the service would: the interface token, a 1
 * marking a present parcelable, then the payload, rewound for reading. The first test sends status
 * answers (code 11) for adding and removing listener stubs and checks which answers drop a stub
 * from the shared map and clear it. The second checks that codes 39 and 22 are read and then
 * refused through the reply, and that an unknown code returns false.
 */
package wearable.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.IntentFilter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import java.util.HashMap;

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
        // The 1 before the payload marks it as present; without it the reader would take the
        // payload's first int as that marker.
        data.writeInt(1);
        payload.writeToParcel(data, 0);
        // Rewound so the receiving transact starts reading at the interface token.
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void listenerStatusRemovesTheStubOnlyWhenTheCallFailed() throws Exception {
        // A one-element array, so the anonymous holder can record the last status published; each
        // answer below overwrites it.
        Status[] published = new Status[1];
        // setFailedResult is left empty, so only statuses passed to setResult are recorded.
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
        // Given a holder so the test can see that a failed add clears the stub's listeners.
        added.messageListener = new api.EventListenerHolder(event -> { }, "message");
        WearableListenerStub removed = new WearableListenerStub(new IntentFilter[0]);
        listeners.put("added", added);
        listeners.put("removed", removed);

        // An add that succeeded and a remove that failed otherwise than with 4002 keep the stub.
        new CallbackStatusHandler(listeners, "added", holder, 0).transact(11, call(CALLBACKS, Status.RESULT_SUCCESS), Parcel.obtain(), 0);
        // Status 8 fails the remove, but this status does not drop the stub, so both entries stay
        // and 8 is the last status published.
        new CallbackStatusHandler(listeners, "removed", holder, 1).transact(11, call(CALLBACKS, new Status(8)), Parcel.obtain(), 0);
        assertEquals(2, listeners.size());
        assertEquals(8, published[0].getStatusCode());

        // A failed add (13) drops its stub and clears it; a remove answered with 4002 drops the
        // other, leaving the map empty.
        new CallbackStatusHandler(listeners, "added", holder, 0).transact(11, call(CALLBACKS, new Status(13)), Parcel.obtain(), 0);
        new CallbackStatusHandler(listeners, "removed", holder, 1).transact(11, call(CALLBACKS, new Status(4002)), Parcel.obtain(), 0);
        assertTrue(listeners.isEmpty());
        assertNull(added.messageListener);
        // The remove's 4002 is still published to the holder through setResult, even though it is
        // not a success.
        assertEquals(4002, published[0].getStatusCode());
    }

    @Test
    public void callbacksWithoutAHandlerAreReadThenRefused() throws Exception {
        // A null result holder: the answers below are parsed but have nowhere to go.
        CallbackStatusHandler callbacks = new CallbackStatusHandler(new HashMap<>(), "c", null, 0);
        for (int code : new int[]{39, 22}) {
            Parcel reply = Parcel.obtain();
            Parcelable payload = code == 39 ? new NameParcelable(0, "n1") : new CapabilityResultParcelable(0, null);
            // True means the code was taken and its parcel read; the refusal arrives only as an
            // exception in the reply.
            assertTrue(callbacks.transact(code, call(CALLBACKS, payload), reply, 0));
            // The Binder hands the stub's exception back to the caller through the reply.
            assertThrows(UnsupportedOperationException.class, reply::readException);
        }
        // Code 21 is not handled, so transact returns false.
        assertFalse(callbacks.transact(21, call(CALLBACKS, Status.RESULT_SUCCESS), Parcel.obtain(), 0));
    }
}
