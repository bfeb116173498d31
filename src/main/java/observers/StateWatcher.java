/*
 * Declares one callback with a one-letter name that receives a lifecycle owner.
 */
package observers;

import androidx.lifecycle.LifecycleOwner;

/** Told of a lifecycle owner's state; PayloadDispatcher ignores it. */
public interface StateWatcher {
    void v(LifecycleOwner owner);
}
