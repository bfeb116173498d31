/*
 * Both paths only start work: the picker path hands a URI list to the fragment, and the menu path
 * shows a loading dialog and asks the view model to delete. The dialog shown here is the kind that
 * PhotoResultHandler's mode 0 dismisses when it is given true.
 */
package photo.ui;

import kotlin.jvm.internal.Intrinsics;

import app.sync.LoadingDialog;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.calterel.heartfaceswatchface.R;

import com.calterel.heartfaceswatchface.photo.PhotoFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Handles the image picker result and appends every returned URI to the fragment's photos.
 * As the selection toolbar's menu listener, action_done deletes the selected photos.
 */
public final class PhotoPickResultCallback implements ActivityResultCallback, Toolbar.OnMenuItemClickListener {
    public final PhotoFragment fragment;

    public PhotoPickResultCallback(PhotoFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        PhotoFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int resultCode = result.getResultCode();
        // -1 is Activity.RESULT_OK. An OK result with no intent data returns quietly.
        if (resultCode == -1) {
            Intent data = result.getData();
            if (data == null) {
                return;
            }
            // A multi-image pick fills ClipData, and this path is taken instead of getData
            // whenever ClipData is present.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                Timber.d("clipData returned!");
                ArrayList uris = new ArrayList();
                int count = clipData.getItemCount();
                for (int index = 0; index < count; ++index) {
                    ClipData.Item item = clipData.getItemAt(index);
                    // Null items and items without a URI are skipped, so the list can be shorter
                    // than getItemCount. If every item is skipped, appendPhotos still receives an
                    // empty list.
                    if (item == null) {
                        continue;
                    }
                    Uri uri = item.getUri();
                    if (uri == null) {
                        continue;
                    }
                    Timber.i(uri + " selected!");
                    uris.add(uri);
                }
                fragment.appendPhotos(uris);
                return;
            }
            // without clip data a single picked image comes back as the intent data
            Uri inputUri = data.getData();
            if (inputUri != null) {
                Timber.i("single uri returned! " + inputUri);
                // Gives appendPhotos a one-element ArrayList, the same type that the multi-pick
                // path builds.
                List uriList = Arrays.asList(new Uri[]{inputUri});
                fragment.appendPhotos(new ArrayList(uriList));
                return;
            }
            return;
        }
        // Codes other than OK (-1) and canceled (0) are ignored without logging.
        if (resultCode != 0) {
            return;
        }
        Timber.d("RESULT_CANCELED");
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.action_done) {
            // Returning false leaves other menu items to other handlers.
            return false;
        }
        PhotoFragment fragment = this.fragment;
        ((LoadingDialog) fragment.loadingDialog.getValue()).show();
        Timber.d("Start delete photos");
        fragment.getViewModel().isBusy.setValue(false);
        // Deletion works against the app's data directory, the same directory loadPhotoItems reads
        // after an append or delete finishes.
        fragment.getViewModel().deleteSelectedPhotos(fragment.requireContext().getDataDir());
        return true;
    }
}
