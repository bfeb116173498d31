/*
 * Describes three fields, options, eventType and errorCode, tagged 1, 2 and 3. It repeats the
 * options-then-errorCode pattern of OptionsErrorEncoder with eventType between them, so errorCode
 * here carries tag 3 rather than 2.
 */
package app.support;

public final class OptionsEventEncoder implements encoding.ValueEncoder {
  /**
   * One shared instance is enough because there is no per-instance state.
   */
  public static final OptionsEventEncoder INSTANCE = new OptionsEventEncoder();

  // Each field gets the next tag number before the following field is started.
  static {
    com.google.firebase.encoders.FieldDescriptor.Builder optionsBuilder = com.google.firebase.encoders.FieldDescriptor.builder("options");
    proto.ProtoTag optionsTag = new proto.ProtoTag(15);
    optionsTag.tag = 1;
    com.google.firebase.encoders.FieldDescriptor.Builder eventTypeBuilder = fields.FieldChain.then(optionsTag, optionsBuilder, "eventType");
    proto.ProtoTag eventTypeTag = new proto.ProtoTag(15);
    eventTypeTag.tag = 2;
    // errorCode is third in this chain, so its tag, set just below, is 3.
    com.google.firebase.encoders.FieldDescriptor.Builder errorCodeBuilder = fields.FieldChain.then(eventTypeTag, eventTypeBuilder, "errorCode");
    proto.ProtoTag errorCodeTag = new proto.ProtoTag(15);
    errorCodeTag.tag = 3;
    fields.FieldChain.end(errorCodeTag, errorCodeBuilder);
  }

@Override public final void encode(Object value, Object target) {
  com.google.android.gms.internal.measurement.G0_2.u(value);
  encoding.EncoderContext context = (encoding.EncoderContext) target;
  // Encoding is not supported here.
  throw null;
}

}
