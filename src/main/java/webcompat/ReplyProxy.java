/*
 * Holds the JsReplyProxyBoundaryInterface object for a reply proxy and has no behaviour of its
 * own.
 */
package webcompat;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** The app-side peer of a JavaScript reply proxy. */
public final class ReplyProxy {
    public final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxy(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
