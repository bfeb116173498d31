package requests;

/**
 * A request handed to a RequestProcessor; its contents are the processor's own.
 */
public class Request {
}
