// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: its
// API-level utilities, of which the app's copy only fetches the instance.
package adutil;

public class AdUtilities {
}
