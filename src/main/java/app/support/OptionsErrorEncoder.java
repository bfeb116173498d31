/*
 * Describes two fields, options with tag 1 and errorCode with tag 2, chained once in a static
 * initializer at class load; the options builder feeds FieldChain.then, whose result becomes the
 * errorCode builder.
 */
package app.support;

public final class OptionsErrorEncoder implements encoding.ValueEncoder {
  public static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();

  // Each field gets the next tag number before the following field is started.
  static {
    com.google.firebase.encoders.FieldDescriptor.Builder optionsBuilder = com.google.firebase.encoders.FieldDescriptor.builder("options");
    proto.ProtoTag optionsTag = new proto.ProtoTag(15);
    optionsTag.tag = 1;
    com.google.firebase.encoders.FieldDescriptor.Builder errorCodeBuilder = fields.FieldChain.then(optionsTag, optionsBuilder, "errorCode");
    proto.ProtoTag errorCodeTag = new proto.ProtoTag(15);
    errorCodeTag.tag = 2;
    fields.FieldChain.end(errorCodeTag, errorCodeBuilder);
  }

@Override public final void encode(Object value, Object target) {
  com.google.android.gms.internal.measurement.G0_2.u(value);
  // A target of any type other than EncoderContext fails this cast with ClassCastException.
  encoding.EncoderContext context = (encoding.EncoderContext) target;
  // Encoding is not supported here.
  throw null;
}

}
