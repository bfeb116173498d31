/*
 * An immutable pair of the starting fragment's id and its request code, both set once.
 */
package fragments;

/** A launch waiting for its result: the id of the fragment that started it, and its request code. */
public final class PendingLaunch {
    public final String ownerId;
    public final int requestCode;

    public PendingLaunch(String ownerId, int requestCode) {
        this.ownerId = ownerId;
        this.requestCode = requestCode;
    }
}
