/*
 * A Callable that wraps the stored boundary object in a ReplyProxy when it is called.
 */
package webcompat;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import java.util.concurrent.Callable;

/** Creates the peer of a boundary object (kind 0: a ReplyProxy). */
public final class PeerFactory implements Callable<Object> {
    public final int kind;
    public final Object boundary;

    public PeerFactory(int kind, Object boundary) {
        this.kind = kind;
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        // The cast throws ClassCastException unless boundary implements
        // JsReplyProxyBoundaryInterface.
        return new ReplyProxy((JsReplyProxyBoundaryInterface) boundary);
    }
}
