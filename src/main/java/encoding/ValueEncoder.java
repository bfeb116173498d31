package encoding;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * firebase-encoders' ObjectEncoder as the ML Kit telemetry encoders implement it: through its
 * erased form, encode(Object, Object).
 */
@SuppressWarnings("rawtypes")
public interface ValueEncoder extends ObjectEncoder {
}
