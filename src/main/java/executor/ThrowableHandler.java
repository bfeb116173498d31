package executor;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * Glide's GlideExecutor.UncaughtThrowableStrategy: handles what a load threw.
 */
public interface ThrowableHandler extends GlideExecutor.UncaughtThrowableStrategy {
    void logUncaught(Throwable throwable);

    @Override
    default void handle(Throwable throwable) {
        logUncaught(throwable);
    }
}
