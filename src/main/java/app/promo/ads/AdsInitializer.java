package app.promo.ads;

import android.content.Context;

import com.ru.admaster.FB_Google_Intertitial;

/** Starts both ad networks: the first interstitials start loading. */
public class AdsInitializer {
    public static void initialize(Context context, String packageName) {
        FB_Google_Intertitial.loadFacebookAd(context);
        FB_Google_Intertitial.loadGoogleAd(context);
    }
}
