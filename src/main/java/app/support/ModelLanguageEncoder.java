/*
 * Declares a single field, modelLanguage, with tag 1, ending the field chain straight away since
 * no second field follows, and shares one stateless encoder through INSTANCE.
 */
package app.support;

public final class ModelLanguageEncoder implements encoding.ValueEncoder {
  public static final ModelLanguageEncoder INSTANCE = new ModelLanguageEncoder();

  // The only field gets tag 1.
  static {
    com.google.firebase.encoders.FieldDescriptor.Builder modelLanguageBuilder = com.google.firebase.encoders.FieldDescriptor.builder("modelLanguage");
    proto.ProtoTag modelLanguageTag = new proto.ProtoTag(15);
    modelLanguageTag.tag = 1;
    fields.FieldChain.end(modelLanguageTag, modelLanguageBuilder);
  }

@Override public final void encode(Object value, Object target) {
  // target must be an EncoderContext, or this cast throws ClassCastException.
  com.google.android.gms.internal.measurement.G0_2.u(value);
  encoding.EncoderContext context = (encoding.EncoderContext) target;
  // Encoding is not supported here.
  throw null;
}

}
