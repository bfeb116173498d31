package app.sync;

import java.io.File;

import d5.e_2;
import f5.c_2;

/**
 * Holds the state of saveCroppedPhoto between suspensions: result, label, and the file name and
 * directory.
 */
public final class ResumeContinuation extends c_2 {
    public String fileName;
    public Object result;
    public final WatchSyncViewModel viewModel;
    public File directory;
    public int label;

    public ResumeContinuation(WatchSyncViewModel watchSyncViewModel, e_2 continuation) {
        super(continuation);
        this.viewModel = watchSyncViewModel;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveCroppedPhoto with this object, which carries result and label for
        // resuming.
        return WatchSyncViewModel.saveCroppedPhoto(this.viewModel, null, null, null, null, this);
    }
}
