package app.promo;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.ru.admaster.FB_Google_Intertitial;

/**
 * Interstitial callbacks. onAdFailedToLoad and onAdClosed both set adDismissed; onAdClosed also
 * asks FB_Google_Intertitial to load another Google ad with the stored activity.
 */
public final class InterstitialAdListener2 extends AdListener {

    public final Activity activity;

    public InterstitialAdListener2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        FB_Google_Intertitial.adDismissed = true;
    }

    @Override
    public void onAdClosed() {
        FB_Google_Intertitial.adDismissed = true;

        FB_Google_Intertitial.loadGoogleAd(activity);
    }

    @Override
    public void onAdLoaded() {
    }

}
