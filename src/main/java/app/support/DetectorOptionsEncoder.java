package app.support;

import com.google.android.gms.internal.measurement.G0_2;
import com.google.android.gms.internal.measurement.x_2;

import common.Builders;
import encoding.Descriptors;
import encoding.EncodeContext;
import encoding.ValueEncoder;
import proto.FieldTag;

/**
 * Shared encoder whose static block registers the detectorOptions descriptor. Field errorCode has
 * tag 1 and a final unnamed field has tag 2, both built with FieldTag(15).
 */
public final class DetectorOptionsEncoder implements ValueEncoder {
    public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

    static {
        x_2 optionsBuilder = Descriptors.named("detectorOptions");
        FieldTag errorCodeTag = new FieldTag(15);
        errorCodeTag.tag = 1;
        x_2 withErrorCode = Builders.withField(errorCodeTag, optionsBuilder, "errorCode");
        FieldTag lastTag = new FieldTag(15);
        lastTag.tag = 2;
        Builders.buildField(lastTag, withErrorCode);
    }

    @Override
    public void encode(Object obj, Object obj2) {
        G0_2.u(obj);
        EncodeContext context = (EncodeContext) obj2;
        throw null;
    }
}
