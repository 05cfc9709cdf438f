/*
 * Keeps one Facebook and one Google interstitial in static fields and shows whichever is ready,
 * preferring Facebook. When the Facebook ad is not loaded, showInterstitial starts a new Facebook
 * load and falls back to the Google ad, or starts a Google load when neither is ready. adShowing
 * records whether the last call started a show, and adDismissed records when that ad has closed.
 * After a close, the same network is loaded again for the next call.
 */
package com.ru.admaster;

import android.app.Activity;
import android.content.Context;

import app.promo.ads.AdConfig;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Every member is static, so the class is used without creating an instance.
 */
public class FB_Google_Intertitial extends Activity {

    public static boolean adDismissed;
    public static boolean adShowing;
    public static InterstitialAd facebookInterstitial;

    public static com.google.android.gms.ads.InterstitialAd googleInterstitial;


    public static void loadGoogleAd(Context value) {
        final Context context = value;
        // Each call replaces any earlier Google ad with a new one.
        googleInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        googleInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        googleInterstitial.loadAd(new AdRequest.Builder().build());


        googleInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Reports the finished load to AdConfig through its shared flag.
                AdConfig.googleInterstitialLoaded = true;
            }


        });
    }

    public static void showInterstitial(final Activity activity) {

        // Cleared first, so the flag stays false when neither network had an ad ready.
        adShowing = false;
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
            adShowing = true;
            adDismissed = false;
            facebookInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Marks the show as ended and starts loading a new Facebook ad for the next
                    // call.
                    adDismissed = true;
                    loadFacebookAd(activity);
                }

                @Override
                public void onError(Ad ad, AdError adError) {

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

        } else {
            // Starts a new Facebook load for a later call while this call tries Google.
            loadFacebookAd(activity);

            if ((googleInterstitial != null) && (googleInterstitial.isLoaded())) {


                googleInterstitial.show();
                adShowing = true;
                adDismissed = false;
                googleInterstitial.setAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A failure also sets adDismissed, so it reads the same as a closed ad.
                        adDismissed = true;
                    }

                    @Override
                    public void onAdClosed() {
                        adDismissed = true;
                        loadGoogleAd(activity);
                    }


                    @Override
                    public void onAdLoaded() {

                    }
                });

            } else {
                // Neither network is ready, so no ad shows and adShowing stays false.
                loadGoogleAd(activity);
            }
        }

    }


    public static void loadFacebookAd(Context value) {

        // Each call replaces any earlier Facebook ad, using the ID from AdConfig.
        facebookInterstitial = new InterstitialAd(value, AdConfig.fbInterstitialId);
        facebookInterstitial.loadAd();
    }


}
