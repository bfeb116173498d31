/*
 * Sets up the same three fields as LogEventEncoder (logEventKey, eventCount and
 * inferenceDurationStats, with tags 1, 2 and 3) in a static initializer that runs once when the
 * class loads, and offers an encode method that requires an EncoderContext target.
 */
package app.support;

public final class LogEventStatsEncoder implements encoding.ValueEncoder {
  public static final LogEventStatsEncoder INSTANCE = new LogEventStatsEncoder();

  // Each field gets the next tag number before the following field is started.
  static {
    com.google.firebase.encoders.FieldDescriptor.Builder logEventKeyBuilder = com.google.firebase.encoders.FieldDescriptor.builder("logEventKey");
    proto.ProtoTag logEventKeyTag = new proto.ProtoTag(15);
    logEventKeyTag.tag = 1;
    // Each ProtoTag gets its tag number before it is passed to FieldChain, and is not touched
    // afterwards.
    com.google.firebase.encoders.FieldDescriptor.Builder eventCountBuilder = fields.FieldChain.then(logEventKeyTag, logEventKeyBuilder, "eventCount");
    proto.ProtoTag eventCountTag = new proto.ProtoTag(15);
    eventCountTag.tag = 2;
    com.google.firebase.encoders.FieldDescriptor.Builder inferenceDurationStatsBuilder = fields.FieldChain.then(eventCountTag, eventCountBuilder, "inferenceDurationStats");
    proto.ProtoTag inferenceDurationStatsTag = new proto.ProtoTag(15);
    inferenceDurationStatsTag.tag = 3;
    fields.FieldChain.end(inferenceDurationStatsTag, inferenceDurationStatsBuilder);
  }

@Override public final void encode(Object value, Object target) {
  com.google.android.gms.internal.measurement.G0_2.u(value);
  encoding.EncoderContext context = (encoding.EncoderContext) target;
  // Encoding is not supported here.
  throw null;
}

}
