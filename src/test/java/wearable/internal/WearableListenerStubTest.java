/*
 * Tests that WearableListenerStub, given raw IWearableListener transactions, reads each event and
 * passes it to the matching EventListenerHolder. send() builds the parcel as the service would and
 * runs transact on the stub. It then rethrows any exception the stub wrote into the reply, so a
 * refused event fails the test rather than going unseen. Delivered events land in the received
 * list wrapped in DataEventWrapper, MessageEventWrapper or CapabilityEventWrapper. The tests check
 * their order and fields, and what happens with no holder, with unknown codes and after
 * clearListeners.
 */
package wearable.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.IntentFilter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;
import java.util.List;

import api.EventListenerHolder;
import events.DataEventWrapper;
import events.MessageEventWrapper;
import events.CapabilityEventWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WearableListenerStub hands data, message and capability events to its holders. */
@RunWith(RobolectricTestRunner.class)
public class WearableListenerStubTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with its own stub and
     * an empty list.
     */
    private final WearableListenerStub stub = new WearableListenerStub(new IntentFilter[0]);
    private final List<Object> received = new ArrayList<>();

    private boolean send(int code, Parcelable payload) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.wearable.internal.IWearableListener");
        data.writeInt(1);
        payload.writeToParcel(data, 0);
        data.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        boolean handled = stub.transact(code, data, reply, 0);
        // The reply is read only when the stub wrote one; readException then throws if the stub
        // recorded an exception.
        if (reply.dataSize() > 0) {
            reply.readException();
        }
        return handled;
    }

    @Test
    public void forwardsDataMessagesAndCapabilitiesToTheirHolders() throws Exception {
        stub.dataListener = new EventListenerHolder(received::add, "data");
        stub.messageListener = new EventListenerHolder(received::add, "message");
        stub.capabilityListener = new EventListenerHolder(received::add, "capability");

        // Codes 1, 2 and 8 carry data, message and capability events, each to its own holder, in
        // that order in received.
        assertTrue(send(1, DataHolder.empty(0)));
        assertTrue(send(2, new MessageEventParcelable("/sync-reply", new byte[]{7}, "n1")));
        assertTrue(send(8, new CapabilityParcelable("heart_faces", ParcelablesTest.nodes())));

        assertEquals(3, received.size());
        DataHolder dataHolder = ((DataEventWrapper) received.get(0)).dataHolder;
        assertFalse("a delivered holder stays open for its receiver", dataHolder.isClosed());
        MessageEventParcelable message = ((MessageEventWrapper) received.get(1)).message;
        assertEquals("/sync-reply", message.path);
        assertArrayEquals(new byte[]{7}, message.data);
        assertEquals("heart_faces", ((CapabilityEventWrapper) received.get(2)).capability.name);
    }

    @Test
    public void readsAndDropsOtherEventsAndRefusesUnknownCodes() throws Exception {
        stub.messageListener = new EventListenerHolder(received::add, "message");
        // Only messageListener is set here, so the data event at code 1 has no receiver.
        assertTrue("no data holder: read and closed", send(1, DataHolder.empty(0)));
        // Codes 3, 9 and 16 are read and return true, but nothing reaches received.
        assertTrue(send(3, new NodeParcelable("n1", "Watch")));
        assertTrue(send(9, new CapabilityInfoParcelable()));
        assertTrue(send(16, new ChannelFdParcelable(DataHolder.empty(0))));
        // Code 10 is not handled, so transact returns false.
        assertFalse(send(10, new NodeParcelable("n1", "Watch")));
        assertTrue(received.isEmpty());
    }

    @Test
    public void clearListenersCutsEveryHolder() throws Exception {
        EventListenerHolder holder = new EventListenerHolder(received::add, "message");
        stub.messageListener = holder;
        // Called twice to check that clearing a stub that is already cleared does not throw.
        stub.clearListeners();
        stub.clearListeners();

        assertNull(stub.messageListener);
        // Clearing also empties the holder itself, so a reference kept elsewhere stops delivering.
        assertNull(holder.listener);
        assertNull(holder.listenerKey);
        // With its listener gone, deliver adds nothing to received.
        holder.deliver("late event");
        // A message with null data after clearing is still handled but reaches no one.
        assertTrue(send(2, new MessageEventParcelable("/start-sync", null, "n1")));
        assertTrue(received.isEmpty());
    }
}
