/*
 * Describes three fields, errorCode, imageInfo and isColdCall, tagged 1 to 3 in that order,
 * building each descriptor from the builder of the field before it in a static initializer that
 * runs once at class load.
 */
package app.support;

public final class ImageInfoEncoder implements encoding.ValueEncoder {
  public static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();

  // Each field gets the next tag number before the following field is started.
  static {
    com.google.firebase.encoders.FieldDescriptor.Builder errorCodeBuilder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
    proto.ProtoTag errorCodeTag = new proto.ProtoTag(15);
    errorCodeTag.tag = 1;
    com.google.firebase.encoders.FieldDescriptor.Builder imageInfoBuilder = fields.FieldChain.then(errorCodeTag, errorCodeBuilder, "imageInfo");
    proto.ProtoTag imageInfoTag = new proto.ProtoTag(15);
    imageInfoTag.tag = 2;
    com.google.firebase.encoders.FieldDescriptor.Builder isColdCallBuilder = fields.FieldChain.then(imageInfoTag, imageInfoBuilder, "isColdCall");
    proto.ProtoTag isColdCallTag = new proto.ProtoTag(15);
    isColdCallTag.tag = 3;
    fields.FieldChain.end(isColdCallTag, isColdCallBuilder);
  }

@Override public final void encode(Object value, Object target) {
  com.google.android.gms.internal.measurement.G0_2.u(value);
  // target must be an EncoderContext; any other type makes this cast throw ClassCastException.
  encoding.EncoderContext context = (encoding.EncoderContext) target;
  // Encoding is not supported here.
  throw null;
}

}
