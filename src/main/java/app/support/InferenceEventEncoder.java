package app.support;

import com.google.android.gms.internal.measurement.G0_2;
import com.google.android.gms.internal.measurement.x_2;

import common.Builders;
import encoding.Descriptors;
import encoding.EncodeContext;
import encoding.ValueEncoder;
import proto.FieldTag;

/**
 * Shared encoder whose static block registers the inferenceCommonLogEvent descriptor. Field
 * options has tag 1, imageInfo has tag 2, and a final unnamed field has tag 3. All three are built
 * with FieldTag(15).
 */
public final class InferenceEventEncoder implements ValueEncoder {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    static {
        x_2 eventBuilder = Descriptors.named("inferenceCommonLogEvent");
        FieldTag optionsTag = new FieldTag(15);
        optionsTag.tag = 1;
        x_2 withOptions = Builders.withField(optionsTag, eventBuilder, "options");
        FieldTag imageInfoTag = new FieldTag(15);
        imageInfoTag.tag = 2;
        x_2 withImageInfo = Builders.withField(imageInfoTag, withOptions, "imageInfo");
        FieldTag lastTag = new FieldTag(15);
        lastTag.tag = 3;
        Builders.buildField(lastTag, withImageInfo);
    }

    @Override
    public void encode(Object obj, Object obj2) {
        G0_2.u(obj);
        EncodeContext context = (EncodeContext) obj2;
        throw null;
    }
}
