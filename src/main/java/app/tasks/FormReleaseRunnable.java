/*
 * Clears the form manager's current form when run, so the manager holds no form after the shown
 * one has been used.
 */
package app.tasks;

import app.core.FormManager;

/**
 * Work run after a form was shown: the shown privacy-options form is used up, so the
 * form manager lets it go.
 */
public final class FormReleaseRunnable implements Runnable {
    public final FormManager formManager;

    public FormReleaseRunnable(FormManager formManager) {
        this.formManager = formManager;
    }

    @Override
    public void run() {
        this.formManager.currentForm.set(null);
    }
}
