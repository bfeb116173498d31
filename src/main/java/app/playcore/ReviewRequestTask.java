/*
 * Sends one in-app review request to a bound service and completes two tasks from the outcome:
 * result for the caller and tracked for the connector. run writes this app's package name, an
 * empty Bundle and a Callback binder, and sends them one way. Callback later completes both tasks,
 * and a send failure completes both with errors through fail.
 */
package app.playcore;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.api.StatusException;
import app.review.ReviewInfoData;
import app.review.ReviewService;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;

/**
 * Asks the bound review service for the review info of this app; its answer (the review screen as
 * "confirmation_intent") completes result with a ReviewInfoData.
 */
public final class ReviewRequestTask {
    static final String SERVICE = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
    static final String CALLBACK = "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback";

    private final ReviewService service;
    private final TaskCompletionSource<Object> result;
    private final TaskCompletionSource<Object> tracked;

    public ReviewRequestTask(ReviewService service, TaskCompletionSource<Object> result, TaskCompletionSource<Object> tracked) {
        this.service = service;
        this.result = result;
        this.tracked = tracked;
    }

    void run(IBinder binder) {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(SERVICE);
            data.writeString(service.packageName);
            // 1 marks the following Bundle as present, the usual AIDL encoding of a non-null
            // parcelable; Callback reads the same marker.
            data.writeInt(1);
            new Bundle().writeToParcel(data, 0);
            data.writeStrongBinder(new Callback());
            // With FLAG_ONEWAY and a null reply parcel the call returns without waiting, and the
            // answer arrives only through the Callback binder.
            binder.transact(IBinder.FIRST_CALL_TRANSACTION + 1, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException | RuntimeException e) {
            ReviewService.logger.error("error requesting in-app review for %s", service.packageName);
            fail(e);
        } finally {
            data.recycle();
        }
    }

    void fail(Exception e) {
        // -100 matches INTERNAL_ERROR in ReviewErrorCodes. tracked gets the raw exception, so the
        // connector still learns that the request ended.
        result.trySetException(new StatusException(new Status(-100, "Review Error(-100): " + e)));
        tracked.trySetException(e);
    }

    private final class Callback extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != IBinder.FIRST_CALL_TRANSACTION + 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(CALLBACK);
            // A zero marker means no Bundle was sent; the empty one then gives a null intent and
            // skipFlow true.
            Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
            PendingIntent intent = bundle.getParcelable("confirmation_intent");
            result.trySetResult(new ReviewInfoData(intent, intent == null));
            tracked.trySetResult(null);
            return true;
        }
    }
}
