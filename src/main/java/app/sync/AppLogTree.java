package app.sync;

import app.logging.LogTree;

/**
 * Declares no members; all behaviour comes from LogTree.
 */
public final class AppLogTree extends LogTree {

}
