package photos;

import photo.ui.PhotoResultHandler;

/**
 * photo.ui.PhotoResultHandler under the name PhotoFragment uses.
 */
public class BusyStateHandler extends PhotoResultHandler {
    public BusyStateHandler(int mode, Object target) {
        super(mode, target);
    }
}
