/*
 * Describes three confidence-threshold fields, identifyLanguageConfidenceThreshold,
 * identifyAllLanguagesConfidenceThreshold and confidenceThreshold, tagged 1, 2 and 3, set up once
 * in a static initializer at class load. Each FieldChain.then call takes the previous field's tag
 * and builder plus the next name, so the order of the chain fixes which builder becomes which
 * field.
 */
package app.support;

public final class LanguageThresholdEncoder implements encoding.ValueEncoder {
  public static final LanguageThresholdEncoder INSTANCE = new LanguageThresholdEncoder();

  // Each field gets the next tag number before the following field is started.
  static {
    com.google.firebase.encoders.FieldDescriptor.Builder identifyLanguageBuilder = com.google.firebase.encoders.FieldDescriptor.builder("identifyLanguageConfidenceThreshold");
    proto.ProtoTag identifyLanguageTag = new proto.ProtoTag(15);
    identifyLanguageTag.tag = 1;
    com.google.firebase.encoders.FieldDescriptor.Builder identifyAllLanguagesBuilder = fields.FieldChain.then(identifyLanguageTag, identifyLanguageBuilder,
        "identifyAllLanguagesConfidenceThreshold");
    proto.ProtoTag identifyAllLanguagesTag = new proto.ProtoTag(15);
    identifyAllLanguagesTag.tag = 2;
    com.google.firebase.encoders.FieldDescriptor.Builder confidenceThresholdBuilder = fields.FieldChain.then(identifyAllLanguagesTag, identifyAllLanguagesBuilder, "confidenceThreshold");
    proto.ProtoTag confidenceThresholdTag = new proto.ProtoTag(15);
    confidenceThresholdTag.tag = 3;
    // end closes the chain with the last tag and builder; its result is not kept since no field
    // follows.
    fields.FieldChain.end(confidenceThresholdTag, confidenceThresholdBuilder);
  }

@Override public final void encode(Object value, Object target) {
  com.google.android.gms.internal.measurement.G0_2.u(value);
  encoding.EncoderContext context = (encoding.EncoderContext) target;
  // Encoding is not supported here.
  throw null;
}

}
