/*
 * Builds, once when the class loads, a JSON data encoder in which ListenerRegistry and
 * RegistryEntry objects are both written by the RegistryHandler singleton, and exposes it as a
 * static field.
 */
package app.registry;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public abstract class ListenerRegistry {

    public static final DataEncoder registry;

    static {
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        RegistryHandler handler = RegistryHandler.INSTANCE;
        // Both classes share the same handler.
        builder.registerEncoder(ListenerRegistry.class, handler);
        builder.registerEncoder(RegistryEntry.class, handler);
        registry = builder.build();
    }
}
