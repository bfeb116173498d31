package app.tasks;

import app.core.FormManager;

/**
 * Work run after a form was shown (index 26): the shown privacy-options form is used up, so the
 * form manager lets it go.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final FormManager formManager;

    public IndexedRunnable(int index, FormManager formManager) {
        this.index = index;
        this.formManager = formManager;
    }

    @Override
    public void run() {
        this.formManager.currentForm.set(null);
    }
}
