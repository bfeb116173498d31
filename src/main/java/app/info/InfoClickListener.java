/*
 * Handles clicks on the buttons of the info screen: each listener is built with an action index,
 * and onClick switches on that index. Most actions use the host fragment to start an external
 * activity, such as a store or web page, a share chooser or a mail app, and several also log a
 * select_item event to Firebase Analytics. One action reopens the privacy consent form through the
 * app's consent components. When no form can be shown, it posts a failure code to the main thread
 * or starts a retry of the consent update. Any unlisted index opens an update dialog.
 */
package app.info;

import com.calterel.heartfaceswatchface.R;
import app.consent.RequirementStatus;
import app.core.CallbackTask;
import app.userconsent.ConsentComponent;
import app.userconsent.ConsentInformationImpl;
import app.core.ConsentInfoUpdater;
import app.core.FormManager;
import app.core.LoadedForm;
import app.core.MainThread;
import androidx.fragment.app.FragmentManager;
import app.listeners.RetryEndListener;
import app.sync.UpdateDialogFragment;
import app.sync.ConsentFormListener;
import app.tasks.FormReleaseRunnable;
import app.update.UpdateTask;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calterel.heartfaceswatchface.MainActivity;
import com.calterel.heartfaceswatchface.info.InfoFragment;

public final class InfoClickListener implements View.OnClickListener {

    /**
     * Chooses the case in onClick: 0 to 6 each pick a button, and any other value, negative ones
     * included, reaches the default case.
     */
    public final int action;
    /**
     * Host fragment that supplies the context, activity, string resources and startActivity for
     * every action.
     */
    public final InfoFragment fragment;

    public InfoClickListener(InfoFragment fragment, int index) {
        this.action = index;
        this.fragment = fragment;
    }

    // Each action index stands for one button of the info screen.
    public final void onClick(View view) {
        int index = this.action;
        InfoFragment host = this.fragment;
        switch (index) {
            case 0: {
                int defaultIndex = InfoFragment.DEFAULT_INDEX;
                // Opens the app's store listing through a VIEW intent on a market: Uri, handled by
                // whichever app claims that scheme.
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app")));
                return;
            }
            // Cases 1 to 3 open web pages with the same VIEW intent shape, each tagged with utm
            // query parameters that name this screen as the source.
            case 1: {
                int defaultIndex = InfoFragment.DEFAULT_INDEX;
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/how-to-update" + "?utm_source=app&utm_medium=info")));
                return;
            }
            case 2: {
                int defaultIndex = InfoFragment.DEFAULT_INDEX;
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.vendor.example/101?utm_source=app&utm_medium=info")));
                return;
            }
            case 3: {
                int defaultIndex = InfoFragment.DEFAULT_INDEX;
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.vendor.example/101/#faq" + "?utm_source=app&utm_medium=info")));
                // The event is logged after startActivity returns; cases 4 and 6 use the same
                // bundle shape, and only item_name differs.
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(host.requireContext());
                Bundle bundle = new Bundle();
                bundle.putString("item_id", "select_info");
                bundle.putString("item_name", "faq");
                bundle.putString("content_type", "click");
                analytics.logEvent("select_item", bundle);
                return;
            }
            case 4: {
                int defaultIndex = InfoFragment.DEFAULT_INDEX;
                FirebaseAnalytics analytics2 = FirebaseAnalytics.getInstance(host.requireContext());
                Bundle bundle2 = new Bundle();
                bundle2.putString("item_id", "select_info");
                bundle2.putString("item_name", "share");
                bundle2.putString("content_type", "click");
                analytics2.logEvent("select_item", bundle2);
                // The share text comes from resources, with the store link appended to the body
                // after a space, and the chooser title reuses the subject.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", host.getString(R.string.share_subject));
                intent.putExtra("android.intent.extra.TEXT", host.getString(R.string.share_text) + " https://play.google.com/store/apps/details?id=com.example.app");
                host.startActivity(Intent.createChooser(intent, host.getString(R.string.share_subject)));
                return;
            }
            case 5: {
                int defaultIndex = InfoFragment.DEFAULT_INDEX;
                // The host activity must be a MainActivity, since it is cast here and handed to
                // the consent components and the form.
                MainActivity activity = (MainActivity) host.requireActivity();
                // Shows the privacy options form; if no form is loaded yet, retries the consent update.
                ConsentFormListener onConsentFormLoadFailure = new ConsentFormListener(1, activity);
                FormManager consentForm = (FormManager) ConsentComponent.from(activity).formManagerProvider.get();
                MainThread.checkMainThread();
                ConsentInformationImpl consentInfo = (ConsentInformationImpl) ConsentComponent.from(activity).consentInfoProvider.get();
                // Each early exit posts the failure listener on the main handler with its own
                // code: 0 with no consent info, 1 when no form is loaded and consent is still
                // required, 2 when consent is not required, 3 when the manager holds no current
                // form.
                if (consentInfo == null) {
                    MainThread.handler.post(new CallbackTask(onConsentFormLoadFailure, 0));
                } else if (consentInfo.formLoader.loadedForm.get() != null || consentInfo.getRequirementStatus() == RequirementStatus.NOT_REQUIRED) {
                    RequirementStatus consentStatus = consentInfo.getRequirementStatus();
                    RequirementStatus notRequired = RequirementStatus.NOT_REQUIRED;
                    if (consentStatus == notRequired) {
                        MainThread.handler.post(new CallbackTask(onConsentFormLoadFailure, 2));
                    } else {
                        LoadedForm loadedForm = (LoadedForm) consentForm.currentForm.get();
                        if (loadedForm == null) {
                            MainThread.handler.post(new CallbackTask(onConsentFormLoadFailure, 3));
                        } else {
                            // A FormReleaseRunnable for the same manager is handed to the
                            // manager's executor only after show has been called.
                            loadedForm.show(activity, onConsentFormLoadFailure);
                            FormReleaseRunnable task = new FormReleaseRunnable(consentForm);
                            consentForm.executor.execute(task);
                        }
                    }
                } else {
                    // Code 1 is posted even when a retry then starts, so the listener hears of the
                    // failure at once while the update runs.
                    MainThread.handler.post(new CallbackTask(onConsentFormLoadFailure, 1));
                    if (consentInfo.isUpdateCalled()) {
                        boolean retryInProgress;
                        synchronized (consentInfo.lock) {
                            retryInProgress = consentInfo.retryInProgress;
                        }
                        // A retry starts only when the update was called before and no retry is
                        // running. The flag is then set under the lock, and a fresh UpdateTask
                        // with the stored request parameters is queued on the updater's executor.
                        if (!retryInProgress) {
                            synchronized (consentInfo.lock) {
                                consentInfo.retryInProgress = true;
                            }
                            ConsentRequestParameters parameters = consentInfo.requestParameters;
                            RetryEndListener successCallback = new RetryEndListener(consentInfo);
                            RetryEndListener failureListener = new RetryEndListener(consentInfo);
                            ConsentInfoUpdater updater = consentInfo.updater;
                            UpdateTask updateTask = new UpdateTask(updater, activity, parameters, successCallback, failureListener, 3, 0);
                            updater.executor.execute(updateTask);
                            return;
                        }
                    }
                    // Reached when no retry starts; the flags are read again, so the warning shows
                    // their values at logging time.
                    boolean updateCalled = consentInfo.isUpdateCalled();
                    boolean retryInProgress;
                    synchronized (consentInfo.lock) {
                        retryInProgress = consentInfo.retryInProgress;
                    }
                    Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled + ", retryRequestIsInProgress=" + retryInProgress);
                }
                return;
            }
            case 6: {
                int defaultIndex = InfoFragment.DEFAULT_INDEX;
                FirebaseAnalytics analytics3 = FirebaseAnalytics.getInstance(host.requireContext());
                Bundle bundle3 = new Bundle();
                bundle3.putString("item_id", "select_info");
                bundle3.putString("item_name", "email");
                bundle3.putString("content_type", "click");
                analytics3.logEvent("select_item", bundle3);
                // SENDTO with a bare mailto: Uri limits the target to mail apps, while the
                // address, subject and version text travel as extras.
                Intent mailIntent = new Intent("android.intent.action.SENDTO");
                mailIntent.setData(Uri.parse("mailto:"));
                mailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                mailIntent.putExtra("android.intent.extra.SUBJECT", host.getString(R.string.mail_subject));
                mailIntent.putExtra("android.intent.extra.TEXT", " @Loved Ones Watch Face Version: 2.0.0");
                try {
                    host.startActivity(mailIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(host.requireContext(), host.getString(R.string.toast_no_mail_app), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Any index other than 0 to 6 shows an UpdateDialogFragment on the activity's support
            // fragment manager.
            default: {
                int defaultIndex = InfoFragment.DEFAULT_INDEX;
                FragmentManager fm = host.requireActivity().getSupportFragmentManager();
                new UpdateDialogFragment().show(fm, "UpdateDialogFragment");
                return;
            }
        }
    }
}
