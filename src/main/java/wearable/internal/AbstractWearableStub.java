/*
 * Abstract BaseProxy subclass with no binder: its constructor passes null, null and 0 up.
 */
package wearable.internal;

public abstract class AbstractWearableStub extends BaseProxy {

    protected AbstractWearableStub() {
        super(null, null, 0);
    }
}
