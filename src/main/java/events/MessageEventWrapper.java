/*
 * Carries the received message in one final field, set once when the event is wrapped.
 */
package events;

import wearable.internal.MessageEventParcelable;

/** A message received from a node. */
public final class MessageEventWrapper {
    public final MessageEventParcelable message;

    public MessageEventWrapper(int kind, MessageEventParcelable message) {
        this.message = message;
    }
}
