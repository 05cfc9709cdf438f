package app.promo;

import android.app.Activity;
import android.content.Context;

import com.ru.admaster.FB_Google_Intertitial;

/**
 * Interstitial callbacks. a(int) and a() both set adDismissed; a() also asks FB_Google_Intertitial
 * to load another Google ad with the stored activity.
 */
public final class InterstitialAdListener2 extends b.d.b.a.a.b_2 {

    public final Activity activity;

    public InterstitialAdListener2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        FB_Google_Intertitial.adDismissed = true;
    }

    @Override
    public void a() {
        FB_Google_Intertitial.adDismissed = true;

        FB_Google_Intertitial.loadGoogleAd((Context) activity);
    }

    @Override
    public void d() {
    }

}
