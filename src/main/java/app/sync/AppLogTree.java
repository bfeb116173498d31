/*
 * A Timber debug tree that adds nothing to Timber's default debug logging.
 */
package app.sync;

import timber.log.Timber;

public final class AppLogTree extends Timber.DebugTree {

}
