package app.tasks;

/** A finished task as its complete listeners see it. */
public interface TaskHandle {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
