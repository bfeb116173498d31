/*
 * Registers the field layout for an "inferenceCommonLogEvent" record once, at class load, and
 * exposes one shared encoder instance for it.
 */
package app.support;

import com.google.android.gms.internal.measurement.G0_2;
import com.google.firebase.encoders.FieldDescriptor;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import fields.FieldChain;
import proto.ProtoTag;

public final class InferenceEventEncoder implements ValueEncoder {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    static {
        FieldDescriptor.Builder eventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtoTag optionsTag = new ProtoTag(15);
        optionsTag.tag = 1;
        // Fields are chained in order: each FieldChain.then call takes the builder returned by the
        // one before, starting with 1 "options".
        FieldDescriptor.Builder withOptions = FieldChain.then(optionsTag, eventBuilder, "options");
        ProtoTag imageInfoTag = new ProtoTag(15);
        imageInfoTag.tag = 2;
        FieldDescriptor.Builder withImageInfo = FieldChain.then(imageInfoTag, withOptions, "imageInfo");
        // Field 3 closes the chain through FieldChain.end, which is passed no name, after 2
        // "imageInfo".
        ProtoTag lastTag = new ProtoTag(15);
        lastTag.tag = 3;
        FieldChain.end(lastTag, withImageInfo);
    }

    @Override
    public void encode(Object value, Object encoderContext) {
        G0_2.u(value);
        EncoderContext context = (EncoderContext) encoderContext;
        throw null;
    }
}
