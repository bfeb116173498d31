package app.sync;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import model.PhotoItem;
import timber.log.Timber;

/**
 * Block that deletes the selected photos from one folder and then updates the view model's flags.
 */
public final class FileCleaner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final WatchSyncViewModel manager;

    public FileCleaner(WatchSyncViewModel watchSyncViewModel, File file, Continuation continuation) {
        super(2, continuation);
        this.manager = watchSyncViewModel;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FileCleaner cleaner = (FileCleaner) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cleaner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileCleaner(this.manager, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean delete;
        ResultKt.throwOnFailure(obj);
        delete = false;
        // Deletes every selected photo from the folder
        for (PhotoItem photoItem : this.manager.photoItems) {
            if (photoItem.selected) {
                File file2 = this.file;
                String str = photoItem.fileName;
                // A failed delete is only logged. The flag still becomes true, so the reload below
                // runs even if no file was removed.
                if (!new File(file2, str).delete()) {
                    Timber.i("Delete a file fail " + str);
                }
                delete = true;
            }
        }
        Boolean bool = Boolean.TRUE;
        // isBusy is set true after the loop in every case, including when nothing was selected.
        this.manager.isBusy.postValue(bool);
        // The reload and the needsSync and filesChanged flags change only when at least one photo
        // was selected.
        if (delete) {
            WatchSyncViewModel watchSyncViewModel = this.manager;
            watchSyncViewModel.loadPhoneFiles(this.file);
            WatchSyncViewModel file3 = this.manager;
            file3.autoSync.postValue(bool);
            WatchSyncViewModel manager = this.manager;
            manager.photosChanged.postValue(bool);
        }
        return Unit.INSTANCE;
    }
}
