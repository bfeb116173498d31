/*
 * A Binding with two exclusive forms. The first is built from an application provider with a given
 * kind and no port; the second holds a port handler, with kind 0 and nothing passed to the
 * superclass. A null port marks the first form.
 */
package adapters;

import di.Binding;

import java.lang.reflect.InvocationHandler;

import javax.inject.Provider;

/**
 * Two merged roles: a factory of the component built on the application (kind 19), and a web
 * message port, which holds the WebView's handler for that port.
 */
public final class CompositeHandler extends Binding {
    public final int kind;
    public final InvocationHandler port;

    public CompositeHandler(int kind, Provider application) {
        super(application);
        this.kind = kind;
        this.port = null;
    }

    public CompositeHandler(InvocationHandler port) {
        super();
        this.kind = 0;
        this.port = port;
    }
}
