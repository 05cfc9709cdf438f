/*
 * Splash screen that plays the loading image's frame animation and starts loading an interstitial
 * ad. SplashAdListener receives the ad's events together with this activity.
 */
package com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.frame.stickers.SplashAdListener;

import com.bramerel.editor.happynewyearphotoframe.R;

public class SplashActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happynewyear_photo_frame_splash);
        ImageView imageView = findViewById(R.id.loading_first_img);
        // The cast requires the drawable set on loading_first_img to be an AnimationDrawable,
        // otherwise onCreate throws a ClassCastException.
        AnimationDrawable start = (AnimationDrawable) imageView.getDrawable();
        start.start();

        // The ad is created with this activity as context and its request is sent at once; the
        // listener is attached right after.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new SplashAdListener(SplashActivity.this));

    }
}
