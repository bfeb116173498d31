package photo.ui;

import K2.Q2_2;
import K2.m_2;

import app.sync.WatchSyncViewModel;
import app.sync.LoadingDialog;

import a5.u_2;

import com.calterel.heartfaceswatchface.photo.PhotoFragment;

import java.io.File;

import k5.l_2;

/**
 * The mode selects between finishing a photo append/delete and copying an error through the target
 * function.
 */
public final class PhotoResultHandler implements l_2 {
    public final int mode;
    public final Object target;

    public PhotoResultHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object obj) {
        final int mode = this.mode;
        final Object target = this.target;
        switch (mode) {
            case 0:
            {
                PhotoFragment fragment = (PhotoFragment) target;
                Boolean done = (Boolean) obj;
                int classMarker = PhotoFragment.CLASS_MARKER;
                Q2_2.g(fragment, "this$0");
                // This runs only on true. It hides the loading dialog, reloads items from the app
                // data directory and clears the selection, while false does nothing.
                if (done) {
                    N5.d_2.a.a("End append/delete photos");
                    ((LoadingDialog) fragment.loadingDialog.getValue()).dismiss();
                    WatchSyncViewModel viewModel = fragment.getViewModel();
                    File dataDir = fragment.P().getDataDir();
                    Q2_2.f(dataDir, "getDataDir(...)");
                    viewModel.loadPhotoItems(dataDir);
                    fragment.clearSelection();
                }
                return u_2.a;
            }
            default:
            {
                // builds a copy of the error and keeps it only when its message still matches
                final l_2 copier = (l_2) target;
                final Throwable error = (Throwable) obj;
                int initMarker = z5.g_2.a;
                Object copy;
                try {
                    // The copy is dropped when its message matches neither the original's message
                    // nor the original's toString.
                    copy = copier.invoke(error);
                    if ((! Q2_2.a(error.getMessage(), ((Throwable) copy).getMessage())) &&
                            (! Q2_2.a(((Throwable) copy).getMessage(), error.toString()))) {
                        copy = null;
                    }
                } catch (Throwable failure) {
                    // A throwing copier is caught here, so its failure never escapes. Any a5.f_2
                    // result is returned as null.
                    copy = m_2.f(failure);
                }
                return copy instanceof a5.f_2 ? null : (Throwable) copy;
            }
        }
    }
}
