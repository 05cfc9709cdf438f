/*
 * Places a Facebook banner in one layout and, if that banner reports an error, an AdMob banner in
 * a second layout. Every member is static. The static fields hold the most recently created view
 * of each kind, and each call overwrites the previous reference.
 */
package app.promo;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class AdBanner extends Activity {

    public static AdView fbBannerView;
    public static com.google.android.gms.ads.AdView adMobBanner;

    public static void loadFacebookBanner(final Activity activity, final LinearLayout fbLayout, final RelativeLayout adLayout) {
        fbBannerView = new AdView(activity, Placements.facebookBanner, AdSize.BANNER_HEIGHT_50);
        fbLayout.addView(fbBannerView);

        fbBannerView.loadAd();

        // The listener hands the same activity and adLayout to loadAdMobBanner, so an error from
        // the banner in fbLayout puts an AdMob banner into adLayout instead.
        fbBannerView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                AdBanner.loadAdMobBanner(activity, adLayout);
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    public static void loadAdMobBanner(Context context, RelativeLayout relativeLayout) {

        adMobBanner = new com.google.android.gms.ads.AdView(context);
        adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adMobBanner.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The view is attached to the layout before loadAd is called, so it is already in the
        // hierarchy while the request runs.
        relativeLayout.addView(adMobBanner);

        adMobBanner.loadAd(new AdRequest.Builder().build());
    }
}
