// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: its
// remote-creator lookup, turning a binder into the creator's interface.
package adlog;

public interface BinderConverter {
    Object asInterface(Object binder);
}
