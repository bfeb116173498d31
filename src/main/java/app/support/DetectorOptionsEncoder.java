/*
 * Registers the field layout for a "detectorOptions" record once, at class load, and exposes one
 * shared encoder instance for it.
 */
package app.support;

import com.google.android.gms.internal.measurement.G0_2;
import com.google.firebase.encoders.FieldDescriptor;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import fields.FieldChain;
import proto.ProtoTag;

public final class DetectorOptionsEncoder implements ValueEncoder {
    /**
     * Single shared instance; the class holds no per-call state.
     */
    public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

    static {
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("detectorOptions");
        ProtoTag errorCodeTag = new ProtoTag(15);
        errorCodeTag.tag = 1;
        // Field 1 is named "errorCode". Each ProtoTag gets its number before it joins the chain,
        // and the field numbered 2 is closed with FieldChain.end, which is given no name.
        FieldDescriptor.Builder withErrorCode = FieldChain.then(errorCodeTag, optionsBuilder, "errorCode");
        ProtoTag lastTag = new ProtoTag(15);
        lastTag.tag = 2;
        FieldChain.end(lastTag, withErrorCode);
    }

    @Override
    public void encode(Object value, Object encoderContext) {
        G0_2.u(value);
        EncoderContext context = (EncoderContext) encoderContext;
        throw null;
    }
}
