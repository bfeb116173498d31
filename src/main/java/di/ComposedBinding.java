/*
 * get() lists the three providers' current values in order: factory, loader, shared.
 */
package di;

import javax.inject.Provider;

/** A binding of the component built from the factory, the loader and the shared provider. */
public final class ComposedBinding extends Binding {
    public ComposedBinding(Provider factory, Provider loader, Provider shared) {
        super(factory, loader, shared);
    }
}
