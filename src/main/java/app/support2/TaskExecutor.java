/*
 * Runs each submitted task on a cached thread pool reached through the single enum constant, so
 * every caller shares one pool that reuses idle threads and adds threads as needed.
 */
package app.support2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ML Kit's worker executor: runs each task on a pooled background thread, not on the
 * BackgroundExecutor's handler thread.
 */
public enum TaskExecutor implements Executor {
    INSTANCE;

    private final ExecutorService pool = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
