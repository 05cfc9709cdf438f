/*
 * Hosts a BasicImageFragment in its container, and when loadImageAndOpenEditor is called with a
 * picture Uri it decodes that image into the static photoBitmap, shows an interstitial and then
 * opens NewYearEditPhotoFrameImageActivity once no ad is on screen. A Timer polls the shared ad
 * flags of FB_Google_Intertitial to decide when to move on, resets both flags and finishes this
 * activity. The decoded bitmap stays in the static field after this activity finishes.
 */
package com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Crop;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import photo.frame.app.ui.crop.BasicImageFragment;

import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.NewYearEditPhotoFrameImageActivity;
import com.bramerel.editor.happynewyearphotoframe.R;
import com.ru.admaster.FB_Google_Intertitial;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class NewYearBasicImagePhotoFrameActivity extends AppCompatActivity {
    /**
     * Static so the decoded picture outlives this activity; it is set in loadImageAndOpenEditor
     * before the editor is started and keeps the last successfully decoded image.
     */
    public static Bitmap photoBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happynewyear_photo_frame_basic);
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding again would stack a second copy in the container.
        if (savedInstanceState == null) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new BasicImageFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            beginTransaction.add(R.id.container, fragment).commit();
        }
    }

    public void loadImageAndOpenEditor(Uri photoUri) {
        // A finishing activity neither decodes nor shows an ad or starts the editor.
        if (!isFinishing()) {
            // If decoding fails the exception is logged, a toast says so and the editor stays
            // closed.
            try {
                photoBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
            } catch (IOException ee) {
                ee.printStackTrace();
                Toast.makeText(this, "Unable to load image", Toast.LENGTH_SHORT).show();
                return;
            }
            // The interstitial is requested before the timer starts, so the first tick can already
            // see adShowing.
            FB_Google_Intertitial.showInterstitial(this);

            // Ticks every 5 ms from the start on the Timer's own thread; each exit path cancels it
            // and clears both flags, so a later caller starts from adShowing and adDismissed both
            // false.
            final Timer t = new Timer();
            t.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    // if ad is currently shown, keep waiting and don't cancel timer
                    if (FB_Google_Intertitial.adShowing) {
                        // For example, while adShowing is true and adDismissed false the tick does
                        // nothing and is retried 5 ms later; the editor opens only on the first
                        // tick after the dismissal.
                        if (FB_Google_Intertitial.adDismissed) {
                            FB_Google_Intertitial.adDismissed = false;
                            FB_Google_Intertitial.adShowing = false;
                            t.cancel();
                            Intent intent = new Intent(NewYearBasicImagePhotoFrameActivity.this, NewYearEditPhotoFrameImageActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // ad is not showing: cancel timer and open the editor
                        FB_Google_Intertitial.adDismissed = false;
                        FB_Google_Intertitial.adShowing = false;
                        t.cancel();
                        Intent intent = new Intent(NewYearBasicImagePhotoFrameActivity.this, NewYearEditPhotoFrameImageActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }, 0, 5);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Ends this activity after the default back handling.
        finish();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public boolean onSupportNavigateUp() {
        // Navigating up is treated as back, and the superclass result is still returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
