/*
 * Touches each encoder's INSTANCE, which loads its class and runs its static setup. Each encoder
 * must then throw NullPointerException when encode is given a null output context.
 */
package app.support;

import static org.junit.Assert.assertThrows;

import encoding.ValueEncoder;

import org.junit.Test;

public class EncodersTest {
    @Test
    public void encodersSetUpTheirFieldsWhenLoadedAndEncodeNothing() {
        // An error in any class's static setup surfaces here, before the loop runs.
        ValueEncoder[] encoders = {ApiEncoder.INSTANCE, DetectorOptionsEncoder.INSTANCE, ErrorStatsEncoder.INSTANCE,
                ImageInfoEncoder.INSTANCE, InferenceEventEncoder.INSTANCE, LanguageThresholdEncoder.INSTANCE,
                LogEventEncoder.INSTANCE, LogEventStatsEncoder.INSTANCE, ModelInfoEncoder.INSTANCE,
                ModelLanguageEncoder.INSTANCE, OptionsErrorEncoder.INSTANCE, OptionsEventEncoder.INSTANCE,
                StageDeviceEncoder.INSTANCE};
        for (ValueEncoder encoder : encoders) {
            assertThrows(NullPointerException.class, () -> encoder.encode(new Object(), null));
        }
    }
}
