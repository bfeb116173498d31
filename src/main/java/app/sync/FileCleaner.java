/*
 * Coroutine body that deletes the selected photos from one folder and then refreshes the view
 * model's state. The manager's photoItems list decides which files go: each item whose selected
 * flag is set has its fileName resolved against the folder and deleted. After the loop it posts
 * isBusy, and only if an item was selected does it reload the folder's files and post the autoSync
 * and photosChanged flags.
 */
package app.sync;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import model.PhotoItem;
import timber.log.Timber;

public final class FileCleaner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final WatchSyncViewModel manager;

    public FileCleaner(WatchSyncViewModel manager, File file, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.file = file;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy bound to the completion and runs its body at once; the body never
        // suspends, so Unit is returned directly.
        FileCleaner cleaner = (FileCleaner) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        cleaner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new FileCleaner(this.manager, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean delete;
        ResultKt.throwOnFailure(result);
        delete = false;
        // Deletes every selected photo from the folder
        for (PhotoItem photoItem : this.manager.photoItems) {
            if (photoItem.selected) {
                File folder = this.file;
                String fileName = photoItem.fileName;
                if (!new File(folder, fileName).delete()) {
                    Timber.i("Delete a file fail " + fileName);
                }
                // Set even when delete() returns false, so a failed deletion still triggers the
                // reload below.
                delete = true;
            }
        }
        Boolean bool = Boolean.TRUE;
        this.manager.isBusy.postValue(bool);
        // The reload and the autoSync and photosChanged flags change only when at least one photo
        // was selected.
        if (delete) {
            this.manager.loadPhoneFiles(this.file);
            this.manager.autoSync.postValue(bool);
            this.manager.photosChanged.postValue(bool);
        }
        return Unit.INSTANCE;
    }
}
