/*
 * Keeps the Application in one final field, set once at construction.
 */
package di;

import android.app.Application;

/** Holds the application the component was built with. */
public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
