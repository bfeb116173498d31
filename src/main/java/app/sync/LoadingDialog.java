/*
 * A plain Dialog that only passes its context to the platform constructor.
 */
package app.sync;

import android.app.Dialog;
import android.content.Context;

public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
