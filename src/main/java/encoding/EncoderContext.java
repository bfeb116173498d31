package encoding;

import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * The encoding context the ML Kit telemetry encoders cast their target to: firebase-encoders'
 * ObjectEncoderContext.
 */
public interface EncoderContext extends ObjectEncoderContext {
}
