/*
 * One shared encoder, kept as the enum's single constant, whose encode adds no fields to the
 * context for any value.
 */
package app.registry;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * The one encoder ListenerRegistry registers for its classes. They carry no fields, so an
 * encoded object is an empty record.
 */
public enum RegistryHandler implements ObjectEncoder<Object> {
    INSTANCE;

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
