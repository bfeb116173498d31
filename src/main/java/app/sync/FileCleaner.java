package app.sync;

import java.io.File;

import K2.m_2;
import N5.d_2;
import a5.u_2;
import d5.e_2;
import f5.h_2;
import k5.p_2;
import model.PhotoItem;
import u5.B_2;

/**
 * Block that deletes the selected photos from one folder and then updates the view model's flags.
 */
public final class FileCleaner extends h_2 implements p_2 {
    public final File file;
    public final WatchSyncViewModel manager;

    public FileCleaner(WatchSyncViewModel watchSyncViewModel, File file, e_2 continuation) {
        super(2, continuation);
        this.manager = watchSyncViewModel;
        this.file = file;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        FileCleaner cleaner = (FileCleaner) e((B_2) obj, (e_2) obj2);
        u_2 unit = u_2.a;
        cleaner.i(unit);
        return unit;
    }

    @Override
    public final e_2 e(Object obj, e_2 continuation) {
        return new FileCleaner(this.manager, this.file, continuation);
    }

    @Override
    public final Object i(Object obj) {
        boolean delete;
        m_2.k(obj);
        delete = false;
        // Deletes every selected photo from the folder
        for (PhotoItem photoItem : this.manager.photoItems) {
            if (photoItem.selected) {
                File file2 = this.file;
                String str = photoItem.fileName;
                // A failed delete is only logged. The flag still becomes true, so the reload below
                // runs even if no file was removed.
                if (!new File(file2, str).delete()) {
                    d_2.a.i("Delete a file fail " + str);
                }
                delete = true;
            }
        }
        Boolean bool = Boolean.TRUE;
        // isBusy is set true after the loop in every case, including when nothing was selected.
        this.manager.isBusy.f(bool);
        // The reload and the needsSync and filesChanged flags change only when at least one photo
        // was selected.
        if (delete) {
            WatchSyncViewModel watchSyncViewModel = this.manager;
            watchSyncViewModel.loadPhoneFiles(this.file);
            WatchSyncViewModel file3 = this.manager;
            file3.needsSync.f(bool);
            WatchSyncViewModel manager = this.manager;
            manager.filesChanged.f(bool);
        }
        return u_2.a;
    }
}
