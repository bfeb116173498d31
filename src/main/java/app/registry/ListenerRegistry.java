package app.registry;

import app.mapping.ClassMapRegistry;

import app.builder.RegistryBuilder;

public abstract class ListenerRegistry {

    public static final ClassMapRegistry registry;

    static {
        RegistryBuilder builder = new RegistryBuilder();
        RegistryHandler handler = RegistryHandler.INSTANCE;
        // Both classes share the same handler.
        builder.register(ListenerRegistry.class, handler);
        builder.register(RegistryEntry.class, handler);
        // Both registrations must come before this line; the static block, and so this
        // construction, runs once per class load.
        registry = new ClassMapRegistry(builder);
    }
}
