/*
 * Handles the dismissal of a consent form in one of two ways, chosen by kind. Kind 0 forwards the
 * form error to a ConsentUpdateCallback. Any other kind shows the error message as a toast on
 * MainActivity.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import com.calterel.heartfaceswatchface.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final int kind;
    public final Object payload;

    public ConsentFormListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public final void onConsentFormDismissed(FormError error) {
        int kind = this.kind;
        Object payload = this.payload;

        switch (kind) {
            case 0: {
                // The payload must match the kind: a ConsentUpdateCallback for kind 0, otherwise a
                // MainActivity. A mismatch throws ClassCastException here.
                ConsentUpdateCallback consentUpdateCallback = (ConsentUpdateCallback) payload;
                Intrinsics.checkNotNullParameter(consentUpdateCallback, "$onConsentGatheringCompleteListener");
                // The error is passed on even when it is null, which is how the callback learns
                // that the form closed cleanly.
                consentUpdateCallback.onConsentInfoUpdated(error);
                return;
            }

            default: {
                MainActivity activity = (MainActivity) payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null error means the form closed without a problem, so no toast is shown.
                if (error != null) {
                    Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                }

                return;
            }
        }
    }

}
