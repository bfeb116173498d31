/*
 * Data binding for the info screen that fills its texts and two buttons from the view model's
 * newAppVersion, currentVersion and newVersion. executeBindings reads the three values, which are
 * null without a model, and registers them for observation once. Then it picks for each view
 * either a plain string or a string formatted with the version. The other views go to the base
 * class or are kept here as fields.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sync.WatchSyncViewModel;

import com.calterel.heartfaceswatchface.R;
import com.google.android.gms.ads.AdView;

/**
 * Binding of fragment_info with the view model it shows: the phone app's and the watch face's
 * versions, and whether a newer one is out (newAppVersion, currentVersion, newVersion).
 */
public class FragmentInfoBinding extends FragmentInfoBindingBase {
    /**
     * Maps the id of each view looked up by id to its slot index in the layout.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.info_whats_new, 7);
        viewsWithIds.put(R.id.info_divider, 8);
        viewsWithIds.put(R.id.info_product_row, 9);
        viewsWithIds.put(R.id.info_app_name, 10);
        viewsWithIds.put(R.id.info_links_title, 11);
        viewsWithIds.put(R.id.info_icon, 12);
        viewsWithIds.put(R.id.info_links, 13);
        viewsWithIds.put(R.id.info_faq_row, 14);
        viewsWithIds.put(R.id.info_faq_label, 15);
        viewsWithIds.put(R.id.info_share_row, 16);
        viewsWithIds.put(R.id.info_mail_button, 17);
        viewsWithIds.put(R.id.info_privacy_row, 18);
        viewsWithIds.put(R.id.info_ad_view, 19);
    }

    public final View divider;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final ConstraintLayout rootLayout;
    public WatchSyncViewModel viewModel;
    public long dirtyFlags;
    /**
     * Set once observation is registered, so later passes do not observe the same LiveData again.
     */
    private boolean observing;

    public FragmentInfoBinding(View root, AdView adView, Button firstButton, Button secondButton, View divider,
            LinearLayout firstLayout, TextView clickableText, LinearLayout secondLayout, Button thirdButton,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
            ConstraintLayout rootLayout, LinearLayout thirdLayout, LinearLayout fourthLayout) {
        super(root, adView, firstButton, secondButton, thirdButton, firstLayout, secondLayout, thirdLayout,
                fourthLayout, clickableText);
        this.divider = divider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.rootLayout = rootLayout;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the lock before the values are read.
            this.dirtyFlags = 0L;
        }
        WatchSyncViewModel model = this.viewModel;
        // With no view model every value is null, and each view gets its up-to-date or unknown
        // text.
        String newApp = model == null ? null : model.newAppVersion.getValue();
        String watch = model == null ? null : model.currentVersion.getValue();
        String newWatch = model == null ? null : model.newVersion.getValue();
        // observe runs only once, and only when both a model and a lifecycle owner exist.
        if (model != null && this.lifecycleOwner != null && !this.observing) {
            this.observing = true;
            observe(model.newAppVersion);
            observe(model.currentVersion);
            observe(model.newVersion);
        }
        // For example, a newAppVersion of "2.1" shows the update string formatted with 2.1, while
        // null or "" shows the up-to-date string.
        this.firstText.setText(isEmpty(newApp) ? text(R.string.info_app_up_to_date)
                : text(R.string.info_app_update, newApp));
        this.firstButton.setText(isEmpty(newApp) ? text(R.string.info_open_store)
                : text(R.string.info_update_to, newApp));
        // currentVersion starts as "", so the unknown text shows until the watch reports its
        // version.
        this.secondText.setText(isEmpty(watch) ? text(R.string.info_watch_unknown)
                : text(R.string.info_watch_version, watch));
        this.fourthText.setText(isEmpty(newWatch) ? text(R.string.info_watch_up_to_date)
                : text(R.string.info_watch_update, newWatch));
        this.secondButton.setText(isEmpty(newWatch) ? text(R.string.info_how_to_update)
                : text(R.string.info_update_to, newWatch));
        // The hint shows only while the watch version is unknown; otherwise the view is emptied.
        this.thirdText.setText(isEmpty(watch) ? text(R.string.info_watch_hint) : "");
    }

    private static boolean isEmpty(String value) {
        // Null and "" are treated alike, because the model uses "" to mean no version.
        return value == null || value.isEmpty();
    }

    private String text(int id, Object... args) {
        // getString fills args into the resource's placeholders; with no args it returns the plain
        // string.
        return getRoot().getContext().getString(id, args);
    }
}
