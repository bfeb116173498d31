package photo.ui;

import K2.Q2_2;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.calterel.heartfaceswatchface.photo.PhotoFragment;

import java.util.ArrayList;

import l.l1_2;

/**
 * Handles the image picker result and appends every returned URI to the fragment's photos.
 */
public final class PhotoPickResultCallback implements d.c_2, l1_2 {
    public final PhotoFragment fragment;

    public PhotoPickResultCallback(PhotoFragment fragment) { this.fragment = fragment; }

    @Override
    public final void b(Object obj) {
        d.b_2 result = (d.b_2) obj;
        int classMarker = PhotoFragment.CLASS_MARKER;
        PhotoFragment fragment = this.fragment;
        Q2_2.g(fragment, "this$0");
        int resultCode = result.a;
        // -1 is RESULT_OK. A result without an intent adds nothing.
        if (resultCode == -1) {
            Intent data = result.b;
            if (data == null) {
                return;
            }
            ClipData clipData = data.getClipData();
            // Multiple picks come back as clip data. Null items and items without a URI are
            // skipped, so an empty list can still be appended.
            if (clipData != null) {
                N5.d_2.a.a("clipData returned!");
                ArrayList uris = new ArrayList();
                int count = clipData.getItemCount();
                for (int index = 0; index < count; ++index) {
                    ClipData.Item item = clipData.getItemAt(index);
                    if (item == null) {
                        continue;
                    }
                    Uri uri = item.getUri();
                    if (uri == null) {
                        continue;
                    }
                    N5.d_2.a.h(uri + " selected!");
                    uris.add(uri);
                }
                fragment.appendPhotos(uris);
                return;
            }
            // without clip data a single picked image comes back as the intent data
            Uri inputUri = data.getData();
            if (inputUri != null) {
                N5.d_2.a.h("single uri returned! " + inputUri);
                // Wraps the single URI so it takes the same append path as a multiple pick.
                b5.f_2 uriList = new b5.f_2(new Uri[]{inputUri}, true);
                fragment.appendPhotos(new ArrayList(uriList));
                return;
            }
            return;
        }
        // Other non-zero codes return silently, and only cancellation is logged.
        if (resultCode != 0) {
            return;
        }
        N5.d_2.a.a("RESULT_CANCELED");
    }
}
