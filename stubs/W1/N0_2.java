// Stand-in for the Google Mobile Ads SDK's internal init listener handed to its manager.
package W1;

public final class N0_2 {
    public final O0_2 settings;

    public N0_2(O0_2 settings) {
        this.settings = settings;
    }
}
