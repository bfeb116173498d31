/*
 * Receives the ads SDK's initialization-complete callback and does nothing with the status it is
 * given.
 */
package app.sync;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The ads SDK's end-of-initialization listener; the app needs nothing from it.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
