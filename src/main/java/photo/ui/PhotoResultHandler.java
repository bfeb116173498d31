/*
 * Acts as a one-argument callback whose target type depends on mode. Mode 0 takes a PhotoFragment
 * and reacts to a Boolean completion flag. Any other mode takes a function that copies a
 * Throwable, then accepts or rejects the copy. Each branch casts target without checking, so mode
 * and target must be paired correctly.
 */
package photo.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.ResultKt;

import app.sync.WatchSyncViewModel;
import app.sync.LoadingDialog;

import kotlin.Unit;

import com.calterel.heartfaceswatchface.photo.PhotoFragment;

import java.io.File;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class PhotoResultHandler implements Function1 {
    public final int mode;
    public final Object target;

    public PhotoResultHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object value) {
        final int mode = this.mode;
        final Object target = this.target;
        switch (mode) {
            case 0:
            {
                PhotoFragment fragment = (PhotoFragment) target;
                Boolean done = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only true does anything; false leaves the dialog showing and the list unchanged.
                // On true the dialog closes, the items are reloaded from the data directory and
                // the selection is cleared.
                if (done) {
                    Timber.d("End append/delete photos");
                    ((LoadingDialog) fragment.loadingDialog.getValue()).dismiss();
                    WatchSyncViewModel viewModel = fragment.getViewModel();
                    File dataDir = fragment.requireContext().getDataDir();
                    Intrinsics.checkNotNullExpressionValue(dataDir, "getDataDir(...)");
                    viewModel.loadPhotoItems(dataDir);
                    fragment.clearSelection();
                }
                return Unit.INSTANCE;
            }
            default:
            {
                // builds a copy of the error and keeps it only when its message still matches
                final Function1 copier = (Function1) target;
                final Throwable error = (Throwable) value;
                Object copy;
                try {
                    // A null copy or a non-Throwable copy throws within the try, so it also ends
                    // as null.
                    copy = copier.invoke(error);
                    // The copy is kept if its message equals the original's, or equals
                    // error.toString(). For example, original message "x" with copy message "x"
                    // passes, while copy message "y" gives null.
                    if ((! Intrinsics.areEqual(error.getMessage(), ((Throwable) copy).getMessage())) &&
                            (! Intrinsics.areEqual(((Throwable) copy).getMessage(), error.toString()))) {
                        copy = null;
                    }
                } catch (Throwable failure) {
                    // A throwing copier is caught here, so its failure never escapes. Any failed
                    // result is returned as null.
                    copy = ResultKt.createFailure(failure);
                }
                return copy instanceof Result.Failure ? null : (Throwable) copy;
            }
        }
    }
}
