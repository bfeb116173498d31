/*
 * Lets an encoder describe its fields in one chain. then() finishes the current builder with its
 * proto tag and returns a fresh builder for the next name, and end() finishes the last field. Each
 * tag goes through ProtoTag.build() and is attached as the field's property.
 */
package fields;

import com.google.firebase.encoders.FieldDescriptor;

import proto.ProtoTag;

/**
 * Finishes one field descriptor of an encoder with its proto tag, and starts the next one.
 */
public final class FieldChain {
    private FieldChain() {
    }

    /** Builds the field begun in builder with the given tag, then starts the field named next. */
    public static FieldDescriptor.Builder then(ProtoTag tag, FieldDescriptor.Builder builder, String next) {
        end(tag, builder);
        return FieldDescriptor.builder(next);
    }

    /** Builds the last field of an encoder with the given tag. */
    public static FieldDescriptor end(ProtoTag tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(tag.build()).build();
    }
}
