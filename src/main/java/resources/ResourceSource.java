/*
 * Declares a signature lookup by package name that throws NameNotFoundException when the package
 * is not installed.
 */
package resources;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * emoji2's DefaultEmojiCompatConfig helper: reads the signatures of a font provider's package.
 */
public interface ResourceSource {
    Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException;
}
