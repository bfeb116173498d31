package app.callback;

import app.result.ConsentResult;

public interface ResultCallback {
    /**
     * Called with the consent result of the request.
     */
    void onResult(ConsentResult consentResult);
}
