package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** A gms Task under the member names the review code calls. */
public final class TaskImpl implements TaskHandle {
    public final Task<Object> task;

    public TaskImpl(Task<Object> task) {
        this.task = task;
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    @Override
    public Object getResult() {
        return task.getResult();
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    public TaskImpl addCompleteListener(CompleteListener listener) {
        task.addOnCompleteListener(done -> listener.onComplete(this));
        return this;
    }

    public TaskImpl addCompleteListener(OnCompleteListener listener) {
        task.addOnCompleteListener(listener);
        return this;
    }
}
