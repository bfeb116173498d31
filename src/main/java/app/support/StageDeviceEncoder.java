/*
 * Describes two fields, stageId with tag 1 and device with tag 2, built once in a static
 * initializer when the class loads, and provides a shared encoder whose encode method expects an
 * EncoderContext target.
 */
package app.support;

public final class StageDeviceEncoder implements encoding.ValueEncoder {
  public static final StageDeviceEncoder INSTANCE = new StageDeviceEncoder();

  // Each field gets the next tag number before the following field is started.
  static {
    com.google.firebase.encoders.FieldDescriptor.Builder stageIdBuilder = com.google.firebase.encoders.FieldDescriptor.builder("stageId");
    proto.ProtoTag stageIdTag = new proto.ProtoTag(15);
    stageIdTag.tag = 1;
    com.google.firebase.encoders.FieldDescriptor.Builder deviceBuilder = fields.FieldChain.then(stageIdTag, stageIdBuilder, "device");
    proto.ProtoTag deviceTag = new proto.ProtoTag(15);
    deviceTag.tag = 2;
    // end closes the chain with device as the last field; its result is not kept.
    fields.FieldChain.end(deviceTag, deviceBuilder);
  }

@Override public final void encode(Object value, Object target) {
  com.google.android.gms.internal.measurement.G0_2.u(value);
  encoding.EncoderContext context = (encoding.EncoderContext) target;
  // Encoding is not supported here.
  throw null;
}

}
