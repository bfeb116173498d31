/*
 * get() lists the values of the seven inputs in constructor order: application, defaults, shared,
 * cached factory, context, composed, factory.
 */
package di;

import javax.inject.Provider;

/** The binding of the component that takes the application and six of its other providers. */
public final class ComponentBinding extends Binding {
    public ComponentBinding(Provider application, Provider defaults, Provider shared, Provider cachedFactory, Provider context, Provider composed, Provider factory) {
        super(application, defaults, shared, cachedFactory, context, composed, factory);
    }
}
