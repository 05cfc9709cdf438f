/*
 * Handles callbacks for the splash screen's interstitialAd. The ad is shown as soon as it loads.
 * The move to MainActivity waits until the ad either fails or is closed, so the splash stays up
 * while an ad is on screen.
 */
package app.frame.stickers;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.MainActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.SplashActivity;

/**
 * Splash ad callbacks. Both onAdFailedToLoad and onAdClosed open MainActivity and finish the splash
 * screen, so either path leaves it.
 */
public class SplashAdListener extends AdListener {
    public final SplashActivity splashActivity;

    public SplashAdListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        splashActivity.startActivity(new Intent(splashActivity.getApplicationContext(), MainActivity.class));
        splashActivity.finish();
    }

    @Override
    public void onAdClosed() {
        splashActivity.startActivity(new Intent(splashActivity.getApplicationContext(), MainActivity.class));
        splashActivity.finish();
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        // Shows the ad only when interstitialAd reports itself loaded; otherwise this callback
        // does nothing.
        if (splashActivity.interstitialAd.isLoaded()) {
            splashActivity.interstitialAd.show();
        }
    }

    @Override
    public void onAdOpened() {
    }

}
