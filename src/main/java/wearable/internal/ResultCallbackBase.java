/*
 * Holds a pending call's result holder and delivers exactly one result to it.
 */
package wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

/** A callbacks stub answering one pending call: it hands the call's result to its holder once. */
public abstract class ResultCallbackBase extends WearableCallbacksStub {
    private BaseImplementation.ResultHolder resultHolder;

    public ResultCallbackBase(BaseImplementation.ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    public final void setResult(Object result) {
        BaseImplementation.ResultHolder holder = this.resultHolder;
        // The holder is cleared after delivery, so a second setResult does nothing; a holder that
        // was null from the start means nothing is ever delivered.
        if (holder != null) {
            holder.setResult(result);
            this.resultHolder = null;
        }
    }
}
