package app.registry;

/**
 * An entry of the listener registry, encoded by RegistryHandler.
 */
public final class RegistryEntry {
}
