/*
 * Takes the client, the forwarder for the answer and the call's payload in one send.
 */
package settings;

import app.data.CallPayload;

/** Sends a client's service call; the answer comes back through the forwarder. */
public interface ServiceDispatcher {
    void send(ServiceClient client, ResultForwarder forwarder, CallPayload payload);
}
