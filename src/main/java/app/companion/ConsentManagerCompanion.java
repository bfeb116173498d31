package app.companion;

/**
 * Companion of GoogleMobileAdsConsentManager: the manager's one instance lives in its static
 * field.
 */
public final class ConsentManagerCompanion {
}
