package handlers;

/** The callbacks PayloadDispatcher kind 3 holds. */
public interface Callbacks {
}
