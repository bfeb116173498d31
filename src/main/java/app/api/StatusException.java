/*
 * An ApiException carrying a Status; ReviewRequestTask.fail builds one with code -100.
 */
package app.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** A failed request, told by its Status (the review client's error). */
public class StatusException extends ApiException {
    public StatusException(Status status) {
        super(status);
    }
}
