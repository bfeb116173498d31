/*
 * Every field starts null and is public and mutable, so a binding is usable only after
 * buildComponent assigns it. The Provider fields are raw, so callers cast what get() returns.
 */
package di;

import adapters.CompositeFactory;

import javax.inject.Provider;

/** The component PayloadDispatcher.buildComponent fills, one field per binding. */
public final class AppComponent {
    public AppComponent self;
    public Provider applicationWrapper;
    public Provider sharedProvider;
    public Provider defaultsProvider;
    public CompositeFactory componentFactory;
    public Provider cachedFactoryProvider;
    public Provider contextBinding;
    public Provider factoryProvider;
    public Provider loaderBinding;
    public Provider composedBinding;
    public Provider componentBinding;
    public Provider mainProvider;
}
