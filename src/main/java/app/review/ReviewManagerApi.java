package app.review;

/** The in-app review manager (its one implementation is the measurement.x_2 that callers build). */
public interface ReviewManagerApi {
}
