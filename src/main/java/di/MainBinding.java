/*
 * get() asks the shared, component and cached factory providers in that order and lists their
 * values.
 */
package di;

import javax.inject.Provider;

/** The component's main binding, built from the shared, component and cached factory providers. */
public final class MainBinding extends Binding {
    public MainBinding(Provider shared, Provider component, Provider cachedFactory) {
        super(shared, component, cachedFactory);
    }
}
