/*
 * Handles two kinds of task completion for MainActivity. Kind 0 runs after a remote-config task:
 * if it succeeded, it copies version_m and version_w into shared preferences and into the view
 * model's mobileVersion and wearVersion. Any other kind runs after the review flow and stamps
 * lastReviewTime with the current time, whatever the task's outcome. SyncEventHandler reads that
 * stamp to space out review requests.
 */
package app.sync;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import com.calterel.heartfaceswatchface.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ReviewRequestListener implements OnCompleteListener {
    public final MainActivity activity;
    public final int kind;

    public ReviewRequestListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        MainActivity activity = this.activity;

        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed remote-config task leaves the preferences and the view model unchanged.
                if (task.isSuccessful()) {
                    FirebaseRemoteConfig remoteConfig = activity.remoteConfig;
                    String mobileVersion = remoteConfig.getString("version_m");
                    String watchVersion = remoteConfig.getString("version_w");
                    SharedPreferences preferences = activity.sharedPreferences;
                    // sharedPreferences must be initialized before this task completes. Otherwise
                    // the listener throws UninitializedPropertyAccessException and neither version
                    // is stored.
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    } else {
                        SharedPreferences.Editor prefEditor = preferences.edit();
                        prefEditor.putString("version_m", mobileVersion);
                        prefEditor.putString("version_w", watchVersion);
                        // apply commits the edit in memory at once and writes it to disk in the
                        // background.
                        prefEditor.apply();
                        Timber.i("Remote Config fetchLatestVersion: " + mobileVersion + ", " + watchVersion);
                        // The view model gets the same strings that were saved. Later, mode 4 of
                        // SyncEventHandler reads wearVersion from here.
                        activity.getViewModel().mobileVersion.setValue(mobileVersion);
                        activity.getViewModel().wearVersion.setValue(watchVersion);
                    }
                }
                return;
            }

            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                Timber.i("[Review] Review request completed");
                SharedPreferences preferences = activity.sharedPreferences;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                } else {
                    SharedPreferences.Editor prefEditor = preferences.edit();
                    // For example, if the flow completes at 1,000,000 ms, the review check in
                    // SyncEventHandler waits until at least 1,000,000 + 259,200,000 ms before it
                    // asks again.
                    prefEditor.putLong("lastReviewTime", System.currentTimeMillis());
                    prefEditor.apply();
                }
                return;
            }
        }

    }

}
