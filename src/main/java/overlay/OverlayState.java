/*
 * isOpen and overlayId are plain fields that callers set.
 */
package overlay;

import java.util.Map;
import java.util.function.BiConsumer;

/** The state of an ad's overlay, and the listener its events go to. */
public final class OverlayState {
    public String overlayId;
    public BiConsumer<String, Map> listener;
    public boolean isOpen;

    public void dispatch(String event, Map params) {
        // The field is read once, so the null check and the call see the same listener; with no
        // listener, the event is dropped.
        BiConsumer<String, Map> target = listener;
        if (target != null) {
            target.accept(event, params);
        }
    }
}
