/*
 * Base for pending results of Wearable API calls: it binds to a GoogleApiClient, leaves the actual
 * call to execute, and turns a non-success Status into a failed result.
 */
package wearable.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder;
import com.google.android.gms.common.api.Api.AnyClient;

/**
 * Subclasses perform their call in execute. Failures are reported through setFailedResult as a failed
 * Status result.
 */
public abstract class WearPendingResult extends BasePendingResult<Result> implements ResultHolder<Result> {
    public abstract void execute(AnyClient client) throws RemoteException;

    public WearPendingResult(GoogleApiClient googleApiClient) {
        // super must run first, so the null check on googleApiClient follows it; Wearable.API is
        // also checked to be non-null.
        super(googleApiClient);
        Preconditions.checkNotNull(googleApiClient, "GoogleApiClient must not be null");
        Preconditions.checkNotNull(Wearable.API, "Api must not be null");
    }

    public final void setFailedResult(Status status) {
        Preconditions.checkArgument(!status.isSuccess(), "Failed result must not be success");
        // createFailedResult is abstract in BasePendingResult and is not defined here, so each
        // concrete subclass chooses which failed Result wraps the status.
        setResult(createFailedResult(status));
    }
}
