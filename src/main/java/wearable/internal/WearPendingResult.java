package wearable.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import common.SettingsReader;
import app.data.ApiHolder;
import client.GoogleApiClient;
import api.PendingResultCallback;
import service.ApiClient;

/**
 * Subclasses perform their call in execute. Failures are reported through setFailure as a failed
 * Status result.
 */
public abstract class WearPendingResult extends BasePendingResult<Status> implements PendingResultCallback {
    public abstract void execute(ApiClient ptApiClient);

    public WearPendingResult(GoogleApiClient googleApiClient) {
        super(googleApiClient);
        SettingsReader.checkNotNull(googleApiClient, "GoogleApiClient must not be null");
        // Construction fails when ApiHolder.api is unset, not only when the client is null.
        SettingsReader.checkNotNull(ApiHolder.api, "Api must not be null");
    }

    public final void setFailure(Status status) {
        // Only a non-success status is accepted here. A success status is rejected before any
        // result is set.
        SettingsReader.checkArgument("Failed result must not be success", !status.isSuccess());
        setResult(createFailedResult(status));
    }
}
