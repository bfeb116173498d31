/*
 * Takes the same inputs as ContextBinding; get() lists the application value, then the shared
 * value.
 */
package di;

import javax.inject.Provider;

/** A binding of the component built from the application and the shared provider. */
public final class LoaderBinding extends Binding {
    public LoaderBinding(Provider application, Provider shared) {
        super(application, shared);
    }
}
