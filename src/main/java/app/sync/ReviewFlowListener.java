/*
 * Carries on the review sequence that SyncEventHandler starts. When the review-info task succeeds,
 * it launches the review dialog activity, unless the info says to skip it. It then attaches a
 * ReviewRequestListener of kind 1 to that flow's task, and that listener stores lastReviewTime. A
 * failed review-info task is only logged, so no time is stored and the next review check in
 * SyncEventHandler tries again.
 */
package app.sync;

import timber.log.Timber;
import app.review.ReviewInfoBase;
import app.review.ReviewInfoData;
import app.review.ReviewManagerApi;
import app.review.ReviewManagerImpl;
import app.review.ReviewResultReceiver;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.calterel.heartfaceswatchface.MainActivity;

public final class ReviewFlowListener implements OnCompleteListener<Object> {

    public final ReviewManagerApi reviewManager;
    public final Context context;
    public final MainActivity activity;

    public ReviewFlowListener(ReviewManagerImpl reviewManager, MainActivity context, MainActivity activity) {
        this.reviewManager = reviewManager;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Object> task) {
        ReviewManagerApi manager = reviewManager;
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");

        if (task.isSuccessful()) {
            ReviewInfoBase reviewInformation = (ReviewInfoBase) task.getResult();
            // The context must be an Activity, because startActivity and getWindow need one.
            // SyncEventHandler passes the MainActivity here.
            Activity myActivity = (Activity) context;
            // The manager must be the ReviewManagerImpl prepared by SyncEventHandler with its
            // main-thread handler.
            ReviewManagerImpl managerImpl = (ReviewManagerImpl) manager;
            ReviewInfoData ic = (ReviewInfoData) reviewInformation;
            Task<Object> launchTask;
            // With skipFlow set, no activity starts and the task is already complete with a null
            // result. The listener below still runs, so lastReviewTime is stamped in this case
            // too.
            if (ic.skipFlow) {
                launchTask = Tasks.forResult(null);
            } else {
                Intent intent = new Intent(myActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", ic.confirmationIntent);
                // Copies the current system UI visibility flags of the decor view into the
                // window_flags extra.
                intent.putExtra("window_flags", myActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource<Object> source = new TaskCompletionSource<>();
                Handler handler = managerImpl.mainHandler;
                // launchTask is this source's task, so it finishes only when the source is
                // completed, which is left to the ReviewResultReceiver on the main handler.
                intent.putExtra("result_receiver", new ReviewResultReceiver(handler, source));
                myActivity.startActivity(intent);
                launchTask = source.getTask();
            }
            Intrinsics.checkNotNullExpressionValue(launchTask, "launchReviewFlow(...)");
            // Attached in both branches, so every launched or skipped flow ends by stamping
            // lastReviewTime.
            launchTask.addOnCompleteListener(new ReviewRequestListener(activity, 1));

        } else {
            // A failed task only writes an error log. Nothing else is done, and lastReviewTime is
            // left as it was.
            Timber.e("");
        }

    }

}
