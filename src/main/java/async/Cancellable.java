package async;

/**
 * A call suspended until it is resumed or cancelled (kotlinx.coroutines' CancellableContinuation
 * as the project's copy of its internals sees it).
 */
public interface Cancellable {
}
