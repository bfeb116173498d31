// Stand-in for Play Core's PlayCoreDialogWrapperActivity, the activity that shows a Play Store
// screen (the in-app review's "confirmation_intent") for the app and reports back to its
// "result_receiver". Without the Play Store there is nothing to show: it reports and closes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends code 0 and closes without showing anything, unlike Play Core, which shows the
        // screen first.
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            receiver.send(0, new Bundle());
        }
        finish();
    }
}
