// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: a
// provider of one value.
package injection;

public interface ValueProvider {
    Object get();
}
