/*
 * Handles one callback value according to mode. Modes 0–2 act on boolean sync triggers, modes 3–6
 * pass sync state or version strings to the activity, and any other mode decides whether to ask
 * for an in-app review. Each mode casts the value to the type it expects, so a handler built with
 * the wrong mode fails with ClassCastException. The review path builds a ReviewService and a
 * ReviewManagerImpl, requests review info, and hands the task to ReviewFlowListener. That listener
 * launches the flow, and a ReviewRequestListener then records lastReviewTime. Every mode that
 * returns gives Unit.
 */
package app.sync;

import app.api.StatusException;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwnerKt;
import timber.log.Timber;
import app.playcore.ConnectRunnable;
import app.playcore.PlayCoreLogger;
import app.playcore.ReviewRequestTask;
import app.playcore.ServiceConnector;
import app.review.ReviewService;
import app.reviewerrors.ReviewErrorCodes;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Tasks;
import app.support.VersionComparator;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import app.review.ReviewManagerImpl;
import com.calterel.heartfaceswatchface.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SyncEventHandler implements Function1 {

    public final MainActivity activity;
    /**
     * Values 0 through 6 have their own cases. Any other value falls through to the review check.
     */
    public final int mode;

    public SyncEventHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit result = Unit.INSTANCE;
        int mode = this.mode;
        // The fallback versionName is used by mode 4 when wearVersion is unset and by mode 5 for
        // versions that are not above 2.0.0.
        String versionName = "";
        MainActivity activity = this.activity;

        switch (mode) {
            case 0: {
                // The trigger starts a sync only when it is true. A null value throws
                // NullPointerException at the if when it is unboxed.
                Boolean startRequested = (Boolean) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (startRequested) {
                    Timber.d("[Sync] triggerSyncStart");
                    // Clears autoSync before the activity is told about the trigger and the sync
                    // starts.
                    activity.getViewModel().autoSync.postValue(false);
                    activity.onSyncTriggered();
                    activity.startSync();

                }
                return result;

            } case 1: {
                Boolean syncRequested = (Boolean) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (syncRequested) {
                    Timber.d("[Sync] triggerSync");
                    activity.getViewModel().syncActive.postValue(false);
                    activity.onSyncTriggered();
                    WatchSyncViewModel syncViewModel = activity.getViewModel();
                    ArrayList phoneFiles = syncViewModel.phoneFiles;
                    ArrayList toSend = new ArrayList<>();
                    // Collects the phone files that the watch lacks. For example, phoneFiles [a,
                    // b, c] with watchFiles [b] gives toSend [a, c]. An empty result still goes on
                    // to the launch below.
                    for (Object id : phoneFiles) {
                        String fileName = (String) id;
                        if (!syncViewModel.watchFiles.contains(fileName)) {
                            toSend.add(id);
                        }

                    }

                    Timber.d("[Sync] >> send data one of " + toSend.size() + " item: " + toSend);

                    // Runs SendPhotoLauncher in the activity's lifecycle scope, so the coroutine
                    // is cancelled when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new SendPhotoLauncher(toSend, activity).run(c));
                }

                return result;

            }
            case 2: {
               // The cast to primitive boolean unboxes the value, so null throws
               // NullPointerException before the check.
               boolean replyRequested = (boolean) value;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               if (replyRequested) {
                   Timber.d("[Sync] triggerReply");
                   activity.getViewModel().syncInProgress.postValue(false);
                   activity.onSyncTriggered();
                   // Joins the phone file names with commas. For example, [a, b] is sent as "a,b"
                   // on the /sync-reply path, and an empty list sends an empty text.
                   String text = String.join(",", activity.getViewModel().phoneFiles);
                   activity.sendMessage(text, "/sync-reply");
               }
                return result;
            }
            case 3: {
                String syncState = (String) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Timber.d("[Sync] syncState: " + syncState);
                // The state is logged first, so a null state shows up in the log before
                // checkNotNull throws NullPointerException.
                Intrinsics.checkNotNull(syncState);
                activity.updateSyncState(syncState);
                return result;
            }
            case 4: {
                String watchVersion = (String) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Timber.d("[Sync] watchVersion: " + watchVersion);
                // Shows wearVersion from the view model, not the received argument, which is only
                // logged. When wearVersion is unset, the fallback is shown.
                String latestWatchVersion = activity.getViewModel().wearVersion.getValue();
                if (latestWatchVersion != null) {
                    versionName = latestWatchVersion;
                }

               // The value is passed to the activity even when it is the fallback.
               activity.checkVersion(versionName);
                return result;

            }
            case 5: {
                String mobileVersion = (String) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Timber.i("[Sync] updatedMobileVersion: " + mobileVersion);
                // A null version is logged, then checkNotNull throws before the version comparison
                // runs.
                Intrinsics.checkNotNull(mobileVersion);
                // Only versions strictly above 2.0.0 are kept. For example, "2.1.0" is stored,
                // while "2.0.0" or lower replaces newAppVersion with the fallback.
                if (VersionComparator.compare(mobileVersion, "2.0.0") > 0) {
                    activity.getViewModel().newAppVersion.setValue(mobileVersion);

                } else {

                    activity.getViewModel().newAppVersion.setValue(versionName);

                }
                return result;
            }

           case 6: {
               String watchVersion = (String) value;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               Timber.i("[Sync] updatedWatchVersion: " + watchVersion);
               Intrinsics.checkNotNull(watchVersion);
               // Unlike mode 4, this passes the received watch version straight to checkVersion.
               activity.checkVersion(watchVersion);
               return result;
           }
            default: {
               Boolean syncing = (Boolean) value;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               // The review check runs only when the value is false. A true value returns without
               // doing anything.
               if (!syncing) {
                  Timber.i("[Review] Need to request review");
                  SharedPreferences preferences = activity.sharedPreferences;
                  // sharedPreferences must be initialized before this callback. Otherwise it
                  // throws UninitializedPropertyAccessException.
                  if (preferences == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                      throw null;
                  }

                 long lastReviewTime = preferences.getLong("lastReviewTime", 0L);
                  // The first time through, the current time is only recorded, which starts the
                  // wait period, and no review is requested. For example, a stored 0 becomes now,
                  // and the next check measures from it.
                  if (lastReviewTime == 0L) {
                      SharedPreferences editablePreferences = activity.sharedPreferences;
                      if (editablePreferences == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                          throw null;
                      }

                     SharedPreferences.Editor prefEditor = editablePreferences.edit();
                      prefEditor.putLong("lastReviewTime", System.currentTimeMillis());
                      prefEditor.apply();
                  } else if (System.currentTimeMillis() - lastReviewTime >= 259200000L) {
                     // At least three days since the last review request

                     Context appContext = activity.getApplicationContext();
                      // Uses the application context when there is one and falls back to the
                      // activity otherwise.
                      Context context = appContext == null ? activity : appContext;
                      Object[] logArgs = new Object[1];
                      ReviewService reviewService = new ReviewService(context);

                      ReviewManagerImpl manager = new ReviewManagerImpl();
                      Looper mainLooper = Looper.getMainLooper();
                      // ReviewFlowListener later casts this manager and uses mainHandler for the
                      // result receiver, so the handler must be set before the listener is
                      // attached.
                      manager.mainHandler = new Handler(mainLooper);
                      manager.service = reviewService;
                      logArgs[0] = reviewService.packageName;
                      PlayCoreLogger logger = ReviewService.logger;
                      logger.info("requestInAppReview (%s)", logArgs);
                      ServiceConnector connector = reviewService.connection;
                      Task<Object> reviewTask;
                      // A null connection gives an already-failed task carrying a StatusException
                      // with status code -1. ReviewFlowListener only logs that failure, so
                      // lastReviewTime stays unchanged and a later check tries again.
                      if (connector == null) {
                          Object[] noArgs = new Object[0];
                          if (Log.isLoggable("PlayCore", 6)) {
                              Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
                          }

                          Locale locale = Locale.getDefault();
                          Object[] formatArgs = new Object[2];
                          formatArgs[0] = -1;
                          HashMap messages = ReviewErrorCodes.messages;
                          Integer errorCode = -1;

                          String description;
                          // The description is added only when ReviewErrorCodes has an entry for
                          // code -1. Otherwise the description part of the message is left blank.
                          if (messages.containsKey(errorCode)) {
                              description = (String) messages.get(errorCode) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + (String) ReviewErrorCodes.names.get(errorCode) + ")";
                          } else {
                              description = "";
                          }

                          formatArgs[1] = description;
                          String errorMessage = String.format(locale, "Review Error(%d): %s", formatArgs);
                          Status status = new Status(-1, errorMessage);
                          reviewTask = Tasks.forException(new StatusException(status));
                      } else {
                          TaskCompletionSource<Object> source = new TaskCompletionSource<>();
                          // The request task and the connect runnable share one source. The
                          // runnable is posted to the connector's handler, and reviewTask is that
                          // source's task, which completes when the request does.
                          ReviewRequestTask requestTask = new ReviewRequestTask(reviewService, source, source);
                          ConnectRunnable connect = new ConnectRunnable(connector, source, source, requestTask);
                          connector.getHandler().post(connect);
                          reviewTask = source.getTask();
                      }

                      Intrinsics.checkNotNullExpressionValue(reviewTask, "requestReviewFlow(...)");
                      Timber.i("[Review] Requesting review");
                      // The activity is passed both as the context used to launch the flow and as
                      // the owner whose preferences get stamped.
                      reviewTask.addOnCompleteListener(new ReviewFlowListener(manager, activity, activity));
                  }
               }

               return result;
            }
        }

    }

}
