/*
 * Holds one web message. The constructor used decides type, so a reader checks for 0 or 1 before
 * casting data to a String or a byte array. The ports array is kept as given, not copied.
 */
package messages;

import adapters.CompositeHandler;

/** A web message: type 0 carries a String, type 1 an array buffer, with the ports sent along. */
public final class MessagePayload {
    public final int type;
    public final Object data;
    public final CompositeHandler[] ports;

    public MessagePayload(String data, CompositeHandler[] ports) {
        this.type = 0;
        this.data = data;
        this.ports = ports;
    }

    public MessagePayload(byte[] data, CompositeHandler[] ports) {
        this.type = 1;
        this.data = data;
        this.ports = ports;
    }
}
