/*
 * Registers one field descriptor, "api" with tag 1, when the class loads, and exposes a shared
 * encoder instance; the static block runs once, after INSTANCE is created because it comes later
 * in the text.
 */
package app.support;

public final class ApiEncoder implements encoding.ValueEncoder {
  public static final ApiEncoder INSTANCE = new ApiEncoder();

  // The only field gets tag 1.
  static {
    com.google.firebase.encoders.FieldDescriptor.Builder apiBuilder = com.google.firebase.encoders.FieldDescriptor.builder("api");
    proto.ProtoTag apiTag = new proto.ProtoTag(15);
    apiTag.tag = 1;
    fields.FieldChain.end(apiTag, apiBuilder);
  }

@Override public final void encode(Object value, Object target) {
  com.google.android.gms.internal.measurement.G0_2.u(value);
  // If target is not an EncoderContext this cast throws ClassCastException, after the call on
  // value has already run.
  encoding.EncoderContext context = (encoding.EncoderContext) target;
  // Encoding is not supported here.
  throw null;
}

}
