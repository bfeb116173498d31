// Stand-in for androidx.webkit's boundary interface (not served): the reply channel to JavaScript.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
