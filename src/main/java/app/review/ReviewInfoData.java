/*
 * Holds the review reply: the intent, when one came back, and skipFlow, which ReviewRequestTask
 * sets true exactly when the intent is null.
 */
package app.review;

import android.app.PendingIntent;

/** The review info: the Play Store's screen as a PendingIntent, or skipFlow when none is due. */
public final class ReviewInfoData extends ReviewInfoBase {
    public final PendingIntent confirmationIntent;
    public final boolean skipFlow;

    public ReviewInfoData(PendingIntent confirmationIntent, boolean skipFlow) {
        this.confirmationIntent = confirmationIntent;
        this.skipFlow = skipFlow;
    }
}
