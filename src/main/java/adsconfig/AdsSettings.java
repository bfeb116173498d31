/*
 * One shared instance, created when the class loads, holding a single AdsFlags reader.
 */
package adsconfig;

/** The ads SDK's settings singleton; flags reads its flags. */
public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final AdsFlags flags = new AdsFlags();
}
