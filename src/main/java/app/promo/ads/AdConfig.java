package app.promo.ads;

/** Interstitial settings shared by the screens. */
public class AdConfig {
    public static String fbInterstitialId = "000000000000000_222222222222222";
    public static boolean googleInterstitialLoaded;
}
