/*
 * Describes three fields, logEventKey, eventCount and inferenceDurationStats, with tags 1 to 3,
 * chained once in a static initializer at class load; the layout matches LogEventStatsEncoder
 * field for field.
 */
package app.support;

public final class LogEventEncoder implements encoding.ValueEncoder {
  /**
   * One shared instance is enough because the encoder holds no fields of its own.
   */
  public static final LogEventEncoder INSTANCE = new LogEventEncoder();

  // Each field gets the next tag number before the following field is started.
  static {
    com.google.firebase.encoders.FieldDescriptor.Builder logEventKeyBuilder = com.google.firebase.encoders.FieldDescriptor.builder("logEventKey");
    proto.ProtoTag logEventKeyTag = new proto.ProtoTag(15);
    logEventKeyTag.tag = 1;
    com.google.firebase.encoders.FieldDescriptor.Builder eventCountBuilder = fields.FieldChain.then(logEventKeyTag, logEventKeyBuilder, "eventCount");
    proto.ProtoTag eventCountTag = new proto.ProtoTag(15);
    eventCountTag.tag = 2;
    com.google.firebase.encoders.FieldDescriptor.Builder inferenceDurationStatsBuilder = fields.FieldChain.then(eventCountTag, eventCountBuilder, "inferenceDurationStats");
    proto.ProtoTag inferenceDurationStatsTag = new proto.ProtoTag(15);
    inferenceDurationStatsTag.tag = 3;
    // end takes the last tag and builder, closing the chain after inferenceDurationStats.
    fields.FieldChain.end(inferenceDurationStatsTag, inferenceDurationStatsBuilder);
  }

@Override public final void encode(Object value, Object target) {
  com.google.android.gms.internal.measurement.G0_2.u(value);
  encoding.EncoderContext context = (encoding.EncoderContext) target;
  // Encoding is not supported here.
  throw null;
}

}
