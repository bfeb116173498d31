package wearable.internal;

import com.google.android.gms.internal.ads.m6;

/**
 * Abstract base; every subclass inherits the fixed super arguments null, null, 0.
 */
public abstract class AbstractWearableStub extends m6 {

    protected AbstractWearableStub() {
        super(null, null, 0);
    }
}
