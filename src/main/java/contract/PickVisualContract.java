/*
 * Passes a caller-built Intent through unchanged to start the activity, and wraps the returned
 * code and data in an ActivityResult for the receiver to interpret.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * The picker's contract: it starts the Intent it is given and hands back the result code with the
 * returned Intent.
 */
public class PickVisualContract extends ActivityResultContract<Intent, ActivityResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // intent is null when the started activity returns no data.
        return new ActivityResult(resultCode, intent);
    }
}
