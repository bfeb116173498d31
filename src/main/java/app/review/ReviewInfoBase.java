package app.review;

/** What the Play Store answers to a review request: the screen to show, or none. */
public abstract class ReviewInfoBase {
}
