// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: the
// value one of its providers gives.
package provided;

public final class Defaults {
    public static final Object VALUE = new Object();

    private Defaults() {
    }
}
