/*
 * Describes three fields in order, modelType, isDownloaded and modelName, tagged 1, 2 and 3. It
 * does this by chaining each finished tag and builder into the builder for the next name, inside a
 * static initializer that runs once at class load.
 */
package app.support;

public final class ModelInfoEncoder implements encoding.ValueEncoder {
  public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

  // Each field gets the next tag number before the following field is started.
  static {
    com.google.firebase.encoders.FieldDescriptor.Builder modelTypeBuilder = com.google.firebase.encoders.FieldDescriptor.builder("modelType");
    proto.ProtoTag modelTypeTag = new proto.ProtoTag(15);
    modelTypeTag.tag = 1;
    com.google.firebase.encoders.FieldDescriptor.Builder isDownloadedBuilder = fields.FieldChain.then(modelTypeTag, modelTypeBuilder, "isDownloaded");
    proto.ProtoTag isDownloadedTag = new proto.ProtoTag(15);
    isDownloadedTag.tag = 2;
    com.google.firebase.encoders.FieldDescriptor.Builder modelNameBuilder = fields.FieldChain.then(isDownloadedTag, isDownloadedBuilder, "modelName");
    proto.ProtoTag modelNameTag = new proto.ProtoTag(15);
    modelNameTag.tag = 3;
    fields.FieldChain.end(modelNameTag, modelNameBuilder);
  }

@Override public final void encode(Object value, Object target) {
  com.google.android.gms.internal.measurement.G0_2.u(value);
  // The cast comes after the call on value, so a wrong target type still lets that call run before
  // ClassCastException is thrown.
  encoding.EncoderContext context = (encoding.EncoderContext) target;
  // Encoding is not supported here.
  throw null;
}

}
