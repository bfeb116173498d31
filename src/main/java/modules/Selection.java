/*
 * All three fields start at 0, so a new result reports no versions and no choice.
 */
package modules;

/**
 * The outcome of a SelectionPolicy (DynamiteModule.VersionPolicy.SelectionResult): the versions
 * found and the choice, -1 for the local module, 1 for the remote one, 0 for none.
 */
public class Selection {
    public int localVersion = 0;
    public int remoteVersion = 0;
    public int choice = 0;
}
