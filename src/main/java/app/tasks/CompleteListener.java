package app.tasks;

/** Told once when a task finishes, on the main thread. */
public interface CompleteListener {
    void onComplete(TaskHandle task);
}
