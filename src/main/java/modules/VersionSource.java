/*
 * Supplies the version numbers a SelectionPolicy compares; the remote lookup can be told to force
 * staging.
 */
package modules;

import android.content.Context;

/**
 * DynamiteModule.VersionPolicy.IVersions: the local and the remote version of a module, 0 when
 * absent.
 */
public interface VersionSource {
    int localVersion(Context context, String moduleId);

    int remoteVersion(Context context, String moduleId, boolean forceStaging);
}
