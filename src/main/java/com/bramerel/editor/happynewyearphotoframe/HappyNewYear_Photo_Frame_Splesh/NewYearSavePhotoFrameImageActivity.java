/*
 * Shows the finished framed picture, lets the user share it, and now and then asks for a rating.
 * onCreate takes the bitmap from the edit screen's static savedBitmap, or decodes the file at
 * TempImageHolder.imagePath, and scales it to the screen. Every share button writes that scaled
 * copy as a JPEG into MediaStore and sends its URI through an ACTION_SEND chooser. The Home button
 * and onBackPressed both clear the two static holders. Counters in SharedPreferences decide
 * whether ShowRateRunnable posts showRateDialog half a second later, and a Rate Now tap stores
 * "chack_rate", which switches the prompt off.
 */
package com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.frame.editor.core.data.TempImageHolder;
import app.promo.NativeAdLoader;

import com.facebook.ads.NativeAdLayout;
import com.bramerel.editor.happynewyearphotoframe.R;

import java.io.OutputStream;

public class NewYearSavePhotoFrameImageActivity extends AppCompatActivity {
    /**
     * Name of the SharedPreferences file that holds the rating counters and the "chack_rate" flag.
     */
    public String prefsName;
    /**
     * Key whose absence from those preferences makes onCreate schedule the rating dialog.
     */
    public String rateKey;
    public ImageView previewImage, instagramButton, facebookButton, whatsappButton, moreButton,homeButton;
    public Bitmap image;
    /**
     * Latest value from the dialog's RatingBar; Rate Now compares it against 3 stars.
     */
    public float rating;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happynewyear_photo_frame_save_image);
        NativeAdLoader.loadFacebookNative(this,
                (FrameLayout) findViewById(R.id.frame),
                (NativeAdLayout) findViewById(R.id.nativeAd));

        previewImage = (ImageView) findViewById(R.id.image);
        instagramButton = (ImageView) findViewById(R.id.img_instagram);
        facebookButton = (ImageView) findViewById(R.id.img_facebook);
        whatsappButton = (ImageView) findViewById(R.id.img_whatsapp);
        moreButton = (ImageView) findViewById(R.id.img_more);
        homeButton = findViewById(R.id.home);

        // The in-memory bitmap handed over by the edit screen is preferred, and the saved file is
        // decoded only when that bitmap is gone.
        if (NewYearEditPhotoFrameImageActivity.savedBitmap != null) {
            image = NewYearEditPhotoFrameImageActivity.savedBitmap;
        } else if (TempImageHolder.imagePath != null) {
            image = BitmapFactory.decodeFile(TempImageHolder.imagePath);
        }
        // With neither (the process was restarted, or the file can't be decoded) there is
        // nothing to show or share.
        if (image == null) {
            finish();
            return;
        }

        DisplayMetrics d = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(d);
        float displayWidth = d.widthPixels;
        float displayHeight = d.heightPixels;

        float imageWidth = image.getWidth();
        float imageHeight = image.getHeight();
        float aspectSquare = imageWidth / imageHeight;
        float aspectAntapSquare = imageHeight / imageWidth;

        // The picture is fitted to screen height only when its width already fits and its height
        // does not; otherwise it is fitted to screen width. On a 1080x1920 display, a 1000x2500
        // image becomes 768x1920 (1920 * 0.4), and a 2000x1500 image becomes 1080x810 (1080 *
        // 0.75).
        float screenWidth;
        float screenHeight;

        // Jika lebar gambar muat di layar tetapi tingginya lebih besar, sesuaikan dengan tinggi layar
        // Selain itu sesuaikan dengan lebar layar
        if (imageWidth <= displayWidth && imageHeight > displayHeight)
        {
            screenWidth = displayHeight * aspectSquare;
            screenHeight = displayHeight;
        } else {
            screenHeight = displayWidth * aspectAntapSquare;
            screenWidth = displayWidth;
        }

        // Because filtering is off, this is a nearest-neighbour resize. The scaled copy is the one
        // previewed and the one every share button sends, so shared JPEGs have the on-screen size
        // rather than the original's.
        final Bitmap scaled = Bitmap.createScaledBitmap(image, (int) screenWidth, (int) screenHeight, false);
        System.out.println("bitmap==="+scaled);
        previewImage.setImageBitmap(scaled);

        // The Instagram, WhatsApp and Facebook buttons pass a package name, so shareImage limits
        // the intent to that one app.
        instagramButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NewYearSavePhotoFrameImageActivity.this.shareImage(scaled, "com.instagram.android");
            }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NewYearSavePhotoFrameImageActivity.this.shareImage(scaled, "com.whatsapp");
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NewYearSavePhotoFrameImageActivity.this.shareImage(scaled, "com.facebook.katana");
            }
        });

        // Same steps as shareImage but without setPackage, so any app that accepts image/jpeg is
        // offered.
        moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("image/jpeg");
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "title");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream outstream;
                try {
                    outstream = getContentResolver().openOutputStream(uri);
                    scaled.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
                    System.out.println();
                    outstream.close();
                } catch (Exception e) {
                    System.err.println(e.toString());
                    Toast.makeText(NewYearSavePhotoFrameImageActivity.this, "Unable to share image", Toast.LENGTH_SHORT).show();
                    return;
                }
                share.putExtra(Intent.EXTRA_STREAM, uri);
                NewYearSavePhotoFrameImageActivity.this.startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Clearing both static holders stops a later visit to this screen from showing
                // this image again.
                NewYearEditPhotoFrameImageActivity.savedBitmap = null;
                TempImageHolder.imagePath = null;
                Intent home = new Intent(NewYearSavePhotoFrameImageActivity.this, MainActivity.class);
                startActivity(home);
                NewYearSavePhotoFrameImageActivity.this.finish();
            }
        });

        // The rate logic only runs while "chack_rate" is false. "iii" counts up toward
        // "Counter_Later_Now" and is removed once it has reached it. For example, with a limit of
        // 3 and "iii" at 1, this visit stores 2.
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        if (!prefs.getBoolean("chack_rate", false)) {
            int chk = prefs.getInt("Counter_Later_Now", 0);
            int xx = prefs.getInt("iii", 0);
            if (xx < chk) {
                xx++;
                editor = prefs.edit();
                editor.putInt("iii", xx);
            } else {
                editor = prefs.edit();
                editor.remove("iii");
            }
            // commit() writes synchronously, so the read right after sees the new count, or 0 once
            // the key has been removed.
            editor.commit();
            int x = prefs.getInt("iii", 0);
            if (!prefs.contains(rateKey)) {
                // The delay posts the dialog on the main looper after onCreate has returned, so
                // the dialog appears over the laid-out screen.
                new Handler().postDelayed(new ShowRateRunnable(), 500);
            }
            // A count of 5 can only be reached when the limit is at least 5. clear() then wipes
            // every key in this file, including the counters and rateKey, so counting starts over.
            if (x == 5) {
                editor = prefs.edit();
                editor.clear();
                editor.commit();
                new Handler().postDelayed(new ShowRateRunnable(), 500);
            }
        }
    }

    //save image sharring
    public void shareImage(Bitmap scaled, String str) {
        // Each call inserts a new MediaStore row and writes the bitmap into it, so every share
        // leaves another image in the shared gallery.
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.setPackage(str);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        OutputStream outstream;
        try {
            outstream = getContentResolver().openOutputStream(uri);
            // JPEG quality 100 gives the least compression loss and the largest file.
            scaled.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
            outstream.close();
        } catch (Exception e) {
            // On any failure the user sees a toast and no share intent is started.
            System.err.println(e.toString());
            Toast.makeText(this, "Unable to share image", Toast.LENGTH_SHORT).show();
            return;
        }
        share.putExtra(Intent.EXTRA_STREAM, uri);

        startActivity(Intent.createChooser(share, "Share Image"));
    }

    @Override
    public void onBackPressed() {
        NewYearEditPhotoFrameImageActivity.savedBitmap = null;
        TempImageHolder.imagePath = null;
        finish();
        super.onBackPressed();
    }

    //rate deailogue
    public class ShowRateRunnable implements Runnable {
        /**
         * Runs on the Handler's looper and passes the activity itself as the dialog's context.
         */
        public void run() {
            showRateDialog(NewYearSavePhotoFrameImageActivity.this);
        }
    }

    /**
     * Any exception while building or showing the dialog is caught and logged with empty strings,
     * so a failed dialog leaves the screen usable.
     */
    public final void showRateDialog(final Context mContext) {
        try {
            Dialog rateDialog = new Dialog(mContext);
            rateDialog.setContentView(R.layout.app_happynewyear_photo_frame_rate);
            rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Tapping outside does not close the dialog; only Rate Now, Later or the close icon
            // do.
            rateDialog.setCanceledOnTouchOutside(false);

            final TextView text_rateNow = (TextView) rateDialog.findViewById(R.id.rate_now);
            final RatingBar rateBar = (RatingBar) rateDialog.findViewById(R.id.rate_bar);
            final TextView text_rateLater = (TextView) rateDialog.findViewById(R.id.rate_later);
            ImageView img_dialogClose = (ImageView) rateDialog.findViewById(R.id.dialog_close);

            rateBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    NewYearSavePhotoFrameImageActivity.this.rating = rating;
                }
            });
            text_rateNow.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A rating of 3 or more opens the store page for this package, while 2.5 or
                    // less just dismisses the dialog.
                    if (NewYearSavePhotoFrameImageActivity.this.rating >= 3.0f) {
                        try {
                            Uri uri_rateNow = Uri.parse("market://details?id=" + NewYearSavePhotoFrameImageActivity.this.getPackageName());
                            Intent goMarket_rateNow = new Intent(Intent.ACTION_VIEW, uri_rateNow);
                            try {
                                NewYearSavePhotoFrameImageActivity.this.startActivity(goMarket_rateNow);
                                rateDialog.dismiss();
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(NewYearSavePhotoFrameImageActivity.this, "Unable to find market app", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e2) {
                        }
                    } else {
                        rateDialog.dismiss();
                    }
                    // The flag is stored whatever the rating and whether or not the store opened,
                    // so the check in onCreate skips the prompt from then on.
                    NewYearSavePhotoFrameImageActivity.this.editor = NewYearSavePhotoFrameImageActivity.this.prefs.edit();
                    NewYearSavePhotoFrameImageActivity.this.editor.putBoolean("chack_rate", true);
                    NewYearSavePhotoFrameImageActivity.this.editor.commit();
                    // This dismiss also closes the dialog when the store app could not be found.
                    rateDialog.dismiss();
                }
            });
            text_rateLater.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Later and the close icon only dismiss, leaving "chack_rate" unset, so the
                    // counters can bring the prompt back.
                    rateDialog.dismiss();
                }
            });
            img_dialogClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    rateDialog.dismiss();
                }
            });
            rateDialog.show();
        } catch (Exception e) {
            Log.e("", "");
        }
    }

}
