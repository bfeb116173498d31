/*
 * A policy reads versions through the given VersionSource and returns its choice as a Selection.
 */
package modules;

import android.content.Context;

/**
 * DynamiteModule.VersionPolicy: chooses between the local and the remote version of a module.
 */
public interface SelectionPolicy {
    Selection getProviderStatus(Context context, String moduleId, VersionSource source);
}
