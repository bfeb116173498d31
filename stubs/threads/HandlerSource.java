// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: a
// provider of a Handler.
package threads;

public interface HandlerSource {
    Object getHandler();
}
