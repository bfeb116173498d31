/*
 * A plain holder of the review client and a handler; both fields are public and set by callers.
 */
package app.review;

import android.os.Handler;

/**
 * The in-app review manager: the review service client and the main-thread handler
 * that the review screen's result comes back on.
 */
public final class ReviewManagerImpl implements ReviewManagerApi {
    public ReviewService service;
    public Handler mainHandler;
}
