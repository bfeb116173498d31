package com.google.android.gms.internal.measurement;

import android.os.Handler;

import app.review.ReviewManagerApi;
import app.review.ReviewService;

/**
 * The in-app review manager: the review service client (a) and the main-thread handler (b_3)
 * that the review screen's result comes back on.
 */
public final class x_2 implements ReviewManagerApi {
    public ReviewService a;
    public Handler b_3;
}
