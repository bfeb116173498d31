/*
 * Describes five fields in order (durationMs, handledErrors, partiallyHandledErrors,
 * unhandledErrors and httpResponseCode) with tags 1 through 5, chained in a static initializer
 * that runs once when the class loads. Each ProtoTag is created with the same constructor argument
 * and gets its tag set before it is passed on. encode takes a value and a target that must be an
 * EncoderContext.
 */
package app.support;

public final class ErrorStatsEncoder implements encoding.ValueEncoder {
  /**
   * One shared instance is enough because the class keeps no per-instance state.
   */
  public static final ErrorStatsEncoder INSTANCE = new ErrorStatsEncoder();

  // Each field gets the next tag number before the following field is started.
  static {
    com.google.firebase.encoders.FieldDescriptor.Builder durationMsBuilder = com.google.firebase.encoders.FieldDescriptor.builder("durationMs");
    proto.ProtoTag durationMsTag = new proto.ProtoTag(15);
    durationMsTag.tag = 1;
    // The tag must be set before this call, since the ProtoTag is handed over here and no later
    // line touches it.
    com.google.firebase.encoders.FieldDescriptor.Builder handledErrorsBuilder = fields.FieldChain.then(durationMsTag, durationMsBuilder, "handledErrors");
    proto.ProtoTag handledErrorsTag = new proto.ProtoTag(15);
    handledErrorsTag.tag = 2;
    com.google.firebase.encoders.FieldDescriptor.Builder partiallyHandledErrorsBuilder = fields.FieldChain.then(handledErrorsTag, handledErrorsBuilder, "partiallyHandledErrors");
    proto.ProtoTag partiallyHandledErrorsTag = new proto.ProtoTag(15);
    partiallyHandledErrorsTag.tag = 3;
    com.google.firebase.encoders.FieldDescriptor.Builder unhandledErrorsBuilder = fields.FieldChain.then(partiallyHandledErrorsTag, partiallyHandledErrorsBuilder, "unhandledErrors");
    proto.ProtoTag unhandledErrorsTag = new proto.ProtoTag(15);
    unhandledErrorsTag.tag = 4;
    com.google.firebase.encoders.FieldDescriptor.Builder httpResponseCodeBuilder = fields.FieldChain.then(unhandledErrorsTag, unhandledErrorsBuilder, "httpResponseCode");
    proto.ProtoTag httpResponseCodeTag = new proto.ProtoTag(15);
    httpResponseCodeTag.tag = 5;
    fields.FieldChain.end(httpResponseCodeTag, httpResponseCodeBuilder);
  }

@Override public final void encode(Object value, Object target) {
  com.google.android.gms.internal.measurement.G0_2.u(value);
  encoding.EncoderContext context = (encoding.EncoderContext) target;
  // Encoding is not supported here.
  throw null;
}

}
