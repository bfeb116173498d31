package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A gms TaskCompletionSource whose task is reached as the field task. */
public final class TaskSource {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    public final TaskImpl task = new TaskImpl(source.getTask());

    public boolean trySetResult(Object result) {
        return source.trySetResult(result);
    }

    public boolean trySetException(Exception e) {
        return source.trySetException(e);
    }
}
