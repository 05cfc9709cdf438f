/*
 * Loads the exit panel's Facebook native ad into a static field of its own, so loads by
 * NativeAdLoader never replace it. NativeAdLoader inflates a loaded ad into the given
 * NativeAdLayout, and a failed load falls back to an AdMob native ad in the FrameLayout.
 */
package app.promo;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/** The exit panel's native ad: loaded like NativeAdLoader's, but kept apart from its static ad. */
public class ExitAdLoader {
    public static NativeAd exitNativeAd;

    public static void loadExitNative(final Activity activity, final FrameLayout frameLayout, final NativeAdLayout nativeAdLayout) {
        exitNativeAd = new NativeAd(activity, Placements.facebookNative);
        exitNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                NativeAdLoader.loadAdMobNative(activity, frameLayout);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Each call replaces exitNativeAd, so an answer to an earlier, overtaken call
                // fails this check and is dropped.
                if (exitNativeAd == ad) {
                    NativeAdLoader.inflateFacebookNative(activity, exitNativeAd, nativeAdLayout);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        exitNativeAd.loadAd();
    }
}
