package app.data;

/** The request a wearable service call sends. */
public final class CallPayload {
}
