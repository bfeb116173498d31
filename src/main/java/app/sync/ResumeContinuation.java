/*
 * Continuation state for the view model's saveCroppedPhoto suspend call, holding a file name,
 * directory, result and label across its suspension points.
 */
package app.sync;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public String fileName;
    public Object result;
    public final WatchSyncViewModel viewModel;
    public File directory;
    public int label;

    public ResumeContinuation(WatchSyncViewModel watchSyncViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = watchSyncViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling saveCroppedPhoto again with all-null arguments, so only this object
        // carries state into that call.
        return this.viewModel.saveCroppedPhoto(null, null, null, null, this);
    }
}
