/*
 * dispatcher starts out null and is assigned by outside code.
 */
package settings;

/** A client of the wearable service: its calls go out through its dispatcher. */
public abstract class ServiceClient {
    public ServiceDispatcher dispatcher;
}
