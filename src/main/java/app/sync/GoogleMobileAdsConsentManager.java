/*
 * Wraps the consent information that ConsentRegistry gives for a context. ConsentUpdateCallback
 * queries it for canRequestAds and for the privacy options requirement status.
 */
package app.sync;

import app.companion.ConsentManagerCompanion;
import kotlin.jvm.internal.Intrinsics;
import app.userconsent.ConsentInformationImpl;
import app.userconsent.ConsentRegistry;

import android.content.Context;

public final class GoogleMobileAdsConsentManager {
   public static volatile GoogleMobileAdsConsentManager instance;
   public static final ConsentManagerCompanion Companion = new ConsentManagerCompanion();
   public final ConsentInformationImpl consentInformation;

   public GoogleMobileAdsConsentManager(Context context) {
      ConsentInformationImpl info = ConsentRegistry.forContext(context).consentComponent.getConsentInformation();
      // A null result from the registry throws at construction, so consentInformation is never
      // null in a built instance.
      Intrinsics.checkNotNullExpressionValue(info, "getConsentInformation(...)");
      this.consentInformation = info;
   }

}
