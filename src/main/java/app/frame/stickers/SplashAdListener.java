package app.frame.stickers;

import android.content.Intent;

import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.MainActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.SplashActivity;

/**
 * Splash ad callbacks. Both a(int) and a() open MainActivity and finish the splash screen, so
 * either path leaves it.
 */
public class SplashAdListener extends b.d.b.a.a.b_2 {
    public final SplashActivity splashActivity;

    public SplashAdListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void a(int i) {
        splashActivity.startActivity(new Intent(splashActivity.getApplicationContext(), MainActivity.class));
        // finish() keeps the splash screen off the back stack, so Back from MainActivity does not
        // return to it.
        splashActivity.finish();
    }

    @Override
    public void a() {
        splashActivity.startActivity(new Intent(splashActivity.getApplicationContext(), MainActivity.class));
        splashActivity.finish();
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        if (splashActivity.interstitialAd.a()) {
            splashActivity.interstitialAd.a_5.c();
        }
    }

    @Override
    public void e() {
    }

}
