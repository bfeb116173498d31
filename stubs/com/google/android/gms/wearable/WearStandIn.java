// Stand-in for the watch and for Google Play services' Wear data layer behind DataClient,
// MessageClient and CapabilityClient. It holds one watch node that advertises the app's
// capability, keeps what the phone sends (messages, data items with their assets) and hands to the
// registered listeners what a run plays as the watch. Listeners are called on the main thread.
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.data.DataMap;
import app.data.NodeInfo;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class WearStandIn {

    public static final String WATCH_NODE_ID = "stand-in-watch";
    public static final String WATCH_DISPLAY_NAME = "Stand-in Watch";
    /** The phone's own node: the host of the data items it puts. */
    public static final String PHONE_NODE_ID = "stand-in-phone";
    /** The capability the watch app advertises (app/sync/NodeCheckLauncher.kt asks for it). */
    public static final String CAPABILITY = "calterel_wear_loved_ones_watch_face";
    /** WearableStatusCodes.TARGET_NODE_NOT_CONNECTED */
    public static final int TARGET_NODE_NOT_CONNECTED = 4000;

    /** A message the phone sent to the watch. */
    public static final class SentMessage {
        public final String nodeId;
        public final String path;
        public final byte[] data;

        SentMessage(String nodeId, String path, byte[] data) {
            this.nodeId = nodeId;
            this.path = path;
            this.data = data;
        }

        @Override
        public String toString() {
            return nodeId + " " + path + " (" + (data == null ? 0 : data.length) + " bytes)";
        }
    }

    /** A data item the phone put: its path, its DataMap (assets included) and its urgent flag. */
    public static final class SentDataItem {
        public final String path;
        public final DataMap dataMap;
        public final boolean urgent;

        SentDataItem(String path, DataMap dataMap, boolean urgent) {
            this.path = path;
            this.dataMap = dataMap;
            this.urgent = urgent;
        }

        @Override
        public String toString() {
            return path + " " + dataMap + (urgent ? " urgent" : "");
        }
    }

    static final List<DataClient.OnDataChangedListener> dataListeners = new CopyOnWriteArrayList<>();
    static final List<MessageClient.OnMessageReceivedListener> messageListeners = new CopyOnWriteArrayList<>();
    static final List<CapabilityClient.OnCapabilityChangedListener> capabilityListeners = new CopyOnWriteArrayList<>();

    private static final List<SentMessage> sentMessages = new CopyOnWriteArrayList<>();
    private static final List<SentDataItem> sentDataItems = new CopyOnWriteArrayList<>();
    private static final AtomicInteger requestIds = new AtomicInteger();
    private static volatile boolean reachable = true;
    /** The watch stays listed but the phone's messages fail, as when it drops out of reach mid-send. */
    public static volatile boolean dropMessages;

    private static final Node WATCH = new Node() {
        @Override
        public String getDisplayName() {
            return WATCH_DISPLAY_NAME;
        }

        @Override
        public String getId() {
            return WATCH_NODE_ID;
        }

        @Override
        public NodeInfo freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }
    };

    private WearStandIn() {
    }

    // ---- what a run plays as the watch ----

    /** Connects or disconnects the watch, and tells the capability listeners. */
    public static void setReachable(boolean isReachable) {
        reachable = isReachable;
        // Listeners hear the reachable-filtered info even when the state did not change, and a
        // watch going out of reach gives them an empty node set.
        CapabilityInfo info = capability(CAPABILITY, CapabilityClient.FILTER_REACHABLE);
        for (CapabilityClient.OnCapabilityChangedListener listener : capabilityListeners) {
            onMain(() -> listener.onCapabilityChanged(info));
        }
    }

    public static boolean isReachable() {
        return reachable;
    }

    /** The watch sends a message to the phone: the message listeners receive it. */
    public static void sendMessageFromWatch(String path, byte[] data) {
        MessageEvent event = new Message(path, data, WATCH_NODE_ID, requestIds.incrementAndGet());
        for (MessageClient.OnMessageReceivedListener listener : messageListeners) {
            onMain(() -> listener.onMessageReceived(event));
        }
    }

    /** The watch puts a data item: the data listeners receive it as a changed item. */
    public static void putDataItemFromWatch(String path, DataMap dataMap) {
        DataEvent event = new Event(new Item(WATCH_NODE_ID, path, copy(dataMap)));
        for (DataClient.OnDataChangedListener listener : dataListeners) {
            onMain(() -> listener.onDataChanged(new DataEventBuffer(Collections.singletonList(event))));
        }
    }

    // ---- what the phone sent ----

    public static List<SentMessage> sentMessages() {
        return Collections.unmodifiableList(sentMessages);
    }

    public static List<SentDataItem> sentDataItems() {
        return Collections.unmodifiableList(sentDataItems);
    }

    /** Forgets what was sent and the listeners, and makes the watch reachable again. */
    public static void reset() {
        dataListeners.clear();
        messageListeners.clear();
        capabilityListeners.clear();
        sentMessages.clear();
        sentDataItems.clear();
        requestIds.set(0);
        reachable = true;
        dropMessages = false;
    }

    // ---- the clients' side ----

    static <T> void add(List<T> listeners, T listener) {
        // Adding the same listener twice keeps one entry, so it hears each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    static CapabilityInfo capability(String name, int nodeFilter) {
        // Only the app's capability name lists the watch: FILTER_ALL lists it even while
        // unreachable, FILTER_REACHABLE only while reachable, and any other name gives an empty
        // set.
        boolean listed = CAPABILITY.equals(name) && (reachable || nodeFilter == CapabilityClient.FILTER_ALL);
        Set<Node> nodes = listed ? Collections.singleton(WATCH) : Collections.emptySet();
        return new CapabilityInfo() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public Set<Node> getNodes() {
                return nodes;
            }

            @Override
            public Set getKeys() {
                return nodes;
            }
        };
    }

    static int sendFromPhone(String nodeId, String path, byte[] data) throws ApiException {
        // A node id other than the watch's fails as well, and dropMessages fails sends while the
        // watch stays listed.
        if (!reachable || dropMessages || !WATCH_NODE_ID.equals(nodeId)) {
            throw new ApiException(new Status(TARGET_NODE_NOT_CONNECTED, "node not connected: " + nodeId));
        }
        sentMessages.add(new SentMessage(nodeId, path, data));
        // Shares its counter with the watch's messages, so ids rise across both directions; after
        // reset() the next id from either side is 1.
        return requestIds.incrementAndGet();
    }

    /** The data layer keeps the item whether or not the watch is reachable now. */
    static DataItem putFromPhone(PutDataRequest request) {
        sentDataItems.add(new SentDataItem(request.path, request.dataMap, request.isUrgent()));
        // Wraps the request's own map without copying it, unlike the watch's items, which go
        // through copy().
        return new Item(PHONE_NODE_ID, request.path, request.dataMap);
    }

    private static DataMap copy(DataMap dataMap) {
        DataMap copy = new DataMap();
        copy.values.putAll(dataMap.values);
        return copy;
    }

    private static void onMain(Runnable runnable) {
        // On the main thread the listener runs before the call returns, whereas the Wear data
        // layer delivers events later, never inside the caller.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private static final class Message implements MessageEvent {
        private final String path;
        private final byte[] data;
        private final String sourceNodeId;
        private final int requestId;

        Message(String path, byte[] data, String sourceNodeId, int requestId) {
            this.path = path;
            this.data = data;
            this.sourceNodeId = sourceNodeId;
            this.requestId = requestId;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        public String getSourceNodeId() {
            return sourceNodeId;
        }

        @Override
        public int getRequestId() {
            return requestId;
        }
    }

    private static final class Item implements DataItem {
        private final Uri uri;
        private final HashMap properties;

        Item(String nodeId, String path, DataMap dataMap) {
            this.uri = new Uri.Builder().scheme("wear").authority(nodeId).path(path).build();
            this.properties = dataMap.values;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public byte[] getData() {
            return null;
        }

        @Override
        public Map getProperties() {
            return properties;
        }

        @Override
        public app.data.DataItem freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }
    }

    private static final class Event implements DataEvent {
        private final DataItem item;

        Event(DataItem item) {
            this.item = item;
        }

        @Override
        public DataItem getDataItem() {
            return item;
        }

        @Override
        public int getType() {
            // Always a change: nothing here deletes a data item, so TYPE_DELETED never arrives.
            return TYPE_CHANGED;
        }

        @Override
        public app.data.DataEvent freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }
    }
}
