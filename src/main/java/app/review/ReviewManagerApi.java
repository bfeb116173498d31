package app.review;

/** The in-app review manager (its one implementation is ReviewManagerImpl, which callers build). */
public interface ReviewManagerApi {
}
