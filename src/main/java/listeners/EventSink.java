/*
 * Declares two callbacks with one-letter names, each taking an untyped event.
 */
package listeners;

/** Event callbacks; PayloadDispatcher rejects every event. */
public interface EventSink {
    void g(Object event);

    void k(Object event);
}
