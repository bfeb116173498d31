/*
 * create returns a dynamic proxy that implements only the boundary interface. It is loaded through
 * that interface's class loader, and every call goes to the handler.
 */
package proxies;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Wraps a WebView-side invocation handler as the given boundary interface. */
public final class BoundaryProxies {
    private BoundaryProxies() {
    }

    public static Object create(Class<?> boundary, InvocationHandler handler) {
        return Proxy.newProxyInstance(boundary.getClassLoader(), new Class<?>[]{boundary}, handler);
    }
}
