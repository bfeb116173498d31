/*
 * A listener slot shared across threads. Both fields are volatile, so a cut made on one thread is
 * seen by the next deliver on another.
 */
package api;

import java.util.function.Consumer;

/**
 * Holds a registered listener and the key it was registered under, and hands it each event
 * delivered. Once the listener is cut (set to null), events are dropped.
 */
public final class EventListenerHolder {
    public volatile Consumer<Object> listener;
    public volatile Object listenerKey;

    public EventListenerHolder(Consumer<Object> listener, Object listenerKey) {
        this.listener = listener;
        this.listenerKey = listenerKey;
    }

    public final void deliver(Object event) {
        // Reads the volatile field once, so a concurrent cut between the check and the call can't
        // cause a NullPointerException.
        Consumer<Object> current = this.listener;
        if (current != null) {
            current.accept(event);
        }
    }
}
