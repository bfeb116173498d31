/*
 * Declares three callbacks with one-letter names; n takes a position and a float offset.
 */
package listeners;

/** Change callbacks; PayloadDispatcher ignores them. */
public interface ChangeHandler {
    void f(int value);

    void i(int value);

    void n(int position, float offset);
}
