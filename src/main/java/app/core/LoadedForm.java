/*
 * A form ready to display; show takes the activity to draw over and a dismissal listener.
 */
package app.core;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

/**
 * A consent form loaded from the consent server, shown over an activity; the listener hears when
 * the user closes it.
 */
public interface LoadedForm {
    void show(Activity activity, ConsentForm.OnConsentFormDismissedListener listener);
}
