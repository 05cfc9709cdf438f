/*
 * Shows 20 frame designs in a horizontal paging carousel whose off-center pages shrink toward 90%
 * size, and lets the user pick an image that is passed on to NewYearBasicImagePhotoFrameActivity.
 * Static fields such as imageUri, selectedMagazineId and the two positions hold selection state at
 * class level rather than per instance. pickImageFromGallery launches the picker with request code
 * 20 and shows an interstitial, polling the shared ad flags until the ad is gone. onActivityResult
 * takes the returned Uri and forwards it as the "image_Uri" string extra.
 */
package com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import photo.frame.app.ui.magazine.MagazineItemClickListener;
import photo.frame.app.ui.magazine.MagazineThumbClickListener;

import app.promo.NativeAdLoader;
import com.facebook.ads.NativeAdLayout;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Crop.NewYearBasicImagePhotoFrameActivity;
import com.bramerel.editor.happynewyearphotoframe.R;
import com.ru.admaster.FB_Google_Intertitial;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class NewYearFramePhotoFrameActivity extends AppCompatActivity {
    /**
     * Last image Uri received in onActivityResult; the 1888 branch can reuse it when pickCount is
     * past the thumbnail count.
     */
    public static Uri imageUri = null;
    public static Bitmap imgBitmap = null;
    public static Bitmap frameBitmap;
    public static Integer selectedMagazineId;
    public static int startPosition;
    public static int fallbackPosition;
    /**
     * Parallel to magazineIds by index: thumbnail i is shown in the carousel and magazineIds[i] is
     * the matching frame, 20 entries each; the adapter's item count comes from this array.
     */
    public static int[] thumbIds = {
            R.drawable.thumb_1,
            R.drawable.thumb_2,
            R.drawable.thumb_3,
            R.drawable.thumb_4,
            R.drawable.thumb_5,
            R.drawable.thumb_6,
            R.drawable.thumb_7,
            R.drawable.thumb_8,
            R.drawable.thumb_9,
            R.drawable.thumb_10,
            R.drawable.thumb_11,
            R.drawable.thumb_12,
            R.drawable.thumb_13,
            R.drawable.thumb_14,
            R.drawable.thumb_15,
            R.drawable.thumb_16,
            R.drawable.thumb_17,
            R.drawable.thumb_18,
            R.drawable.thumb_19,
            R.drawable.thumb_20
    };
    public static Integer[] magazineIds = {
            R.drawable.magazine_1,
            R.drawable.magazine_2,
            R.drawable.magazine_3,
            R.drawable.magazine_4,
            R.drawable.magazine_5,
            R.drawable.magazine_6,
            R.drawable.magazine_7,
            R.drawable.magazine_8,
            R.drawable.magazine_9,
            R.drawable.magazine_10,
            R.drawable.magazine_11,
            R.drawable.magazine_12,
            R.drawable.magazine_13,
            R.drawable.magazine_14,
            R.drawable.magazine_15,
            R.drawable.magazine_16,
            R.drawable.magazine_17,
            R.drawable.magazine_18,
            R.drawable.magazine_19,
            R.drawable.magazine_20
    };

    public ImageView backButton;
    public RecyclerViewPager viewPager;
    public int pickCount;

    public static int[] getThumbIds() {
        return thumbIds;
    }

    public void setupViewPager() {
        // The pager must be in the inflated layout, so this runs after setContentView in onCreate.
        viewPager = findViewById(R.id.viewpager);

        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewPager.setLayoutManager(layout);
        viewPager.setAdapter(new MagazineAdapter(this, viewPager));
        // Every item is inflated from the same layout with match_parent width taken from the
        // pager.
        viewPager.setHasFixedSize(true);

        viewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int count = viewPager.getChildCount();
                int widthItem = viewPager.getChildAt(0).getWidth();
                // halfWidth is the left edge an item has when it sits exactly centered in the
                // pager.
                int halfWidth = (viewPager.getWidth() - widthItem) / 2;

                for (int i = 0; i < count; i++) {
                    View child = recyclerView.getChildAt(i);

                    // Scale each child between 0.9 and 1.0 by its distance from the centered slot
                    if (child.getLeft() <= halfWidth) {
                        float p = 1.0f;
                        if (child.getLeft() >= (halfWidth - child.getWidth())) {
                            float left = halfWidth - child.getLeft();
                            p = left * 1.0f / child.getWidth();
                        }

                        float offset = 0.1f * p;
                        float yOffset = 1 - offset;
                        child.setScaleY(yOffset);
                        child.setScaleX(yOffset);

                    } else {
                        float p = 0.0f;
                        if (child.getLeft() <= (recyclerView.getWidth() - halfWidth)) {
                            float right = recyclerView.getWidth() - halfWidth - child.getLeft();
                            p = right * 1.0f / child.getWidth();
                        }
                        float offset = p * 0.1f + 0.9f;

                        child.setScaleY(offset);
                        child.setScaleX(offset);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Page changes are only logged; selection is handled by the item click listeners.
        viewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
            }
        });
        viewPager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // With fewer than three children the pager is at one end: at position 0 the
                // neighbour is child 1, otherwise child 0.
                if (viewPager.getChildCount() < 3) {
                    if (viewPager.getChildAt(1) != null) {
                        View currentFirst;
                        if (viewPager.getCurrentPosition() == 0) {
                            currentFirst = viewPager.getChildAt(1);
                        } else {
                            currentFirst = viewPager.getChildAt(0);
                        }
                        currentFirst.setScaleY(0.9f);
                        currentFirst.setScaleX(0.9f);
                    }
                } else {
                    if (viewPager.getChildAt(0) != null) {
                        View currentFirst = viewPager.getChildAt(0);
                        currentFirst.setScaleY(0.9f);
                        currentFirst.setScaleX(0.9f);
                    }
                    if (viewPager.getChildAt(2) != null) {
                        View currentFirst = viewPager.getChildAt(2);
                        currentFirst.setScaleY(0.9f);
                        currentFirst.setScaleX(0.9f);
                    }
                }

            }
        });

    }

    public void pickImageFromGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        File photoDirectory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        String photoDirectoryPath = photoDirectory.getPath();
        Uri data = Uri.parse(photoDirectoryPath);
        photoPickerIntent.setDataAndType(data, "image/*");
        startActivityForResult(photoPickerIntent, 20);

        // The ad is requested after the picker is launched, so it can appear over the picker.
        FB_Google_Intertitial.showInterstitial(this);

        // Polls every 5 ms; it keeps returning while an ad is showing and not dismissed, otherwise
        // it clears both flags and stops itself. It does no navigation, since the picked image
        // arrives through onActivityResult.
        final Timer t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                // if ad is currently shown, keep waiting and don't cancel timer
                if (FB_Google_Intertitial.adShowing) {
                    if (!FB_Google_Intertitial.adDismissed) {
                        Log.d("Jordan Miles", "" + FB_Google_Intertitial.adDismissed);
                        return;
                    }
                    Log.d("Jordan Miles", "" + FB_Google_Intertitial.adDismissed);
                }
                FB_Google_Intertitial.adDismissed = false;
                FB_Google_Intertitial.adShowing = false;
                t.cancel();
            }
        }, 0, 5);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With pickCount up to 19 the Uri is taken from the result, otherwise the imageUri stored
        // earlier is forwarded; both launch the crop activity with request code 0.
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            if (pickCount <= (thumbIds.length - 1)) {
                imageUri = data.getData();
                Intent intent = new Intent(this, NewYearBasicImagePhotoFrameActivity.class);
                intent.putExtra("image_Uri", imageUri.toString());
                startActivityForResult(intent, 0);
            }else if(pickCount >= thumbIds.length && requestCode == 1888 && resultCode == RESULT_OK){
                Intent intent = new Intent(this, NewYearBasicImagePhotoFrameActivity.class);
                intent.putExtra("image_Uri", imageUri.toString());
                startActivityForResult(intent, 0);

            }
        } else if (requestCode == 20 && resultCode == RESULT_OK) {
            imageUri = data.getData();
            Intent intent = new Intent(this, NewYearBasicImagePhotoFrameActivity.class);
            intent.putExtra("image_Uri", imageUri.toString());
            startActivityForResult(intent, 0);

        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happynewyear_photo_frame_frame);


        this.backButton = findViewById(R.id.btn_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        // Loads a native ad into either the Google frame or the Facebook layout of this screen.
        NativeAdLoader.loadFacebookNative(NewYearFramePhotoFrameActivity.this,
                (FrameLayout) findViewById(R.id.google_native_banner),
                (NativeAdLayout) findViewById(R.id.fb_native_banner));

        Intent intent = getIntent();
        // Both read the "pos" extra, so they differ only when it is absent, giving 1 and 3.
        startPosition = (intent.getIntExtra("pos", 1));
        fallbackPosition = (intent.getIntExtra("pos", 3));
        // Runs after the positions are set, since it needs the inflated layout.
        setupViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Supplies one page per entry in thumbIds; its click listeners receive this adapter and, for
     * the thumbnail, the bound position.
     */
    public class MagazineAdapter extends RecyclerView.Adapter {
        public Context context;

        /**
         * The RecyclerView argument is not kept; only the context is stored.
         */
        public MagazineAdapter(Context context, RecyclerView recyclerView) {
            this.context = context;
        }

        public int getItemCount() {
            return thumbIds.length;
        }

        public long getItemId(int position) {
            // Position doubles as the stable id.
            return position;
        }

        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            MagazineViewHolder magazineViewHolder = (MagazineViewHolder) viewHolder;
            magazineViewHolder.thumbView.setBackgroundResource(getThumbIds()[i]);
            // Labels are 1-based, so position 0 reads "New Year Magazine 1".
            magazineViewHolder.numberView.setText("New Year Magazine " + (i + 1));

            View item = viewHolder.itemView;
            // Replaces the stored context with the item view's, which onCreateViewHolder then uses
            // for inflating.
            context = item.getContext();

            // Overwritten on every bind, so it holds the id for the position bound most recently.
            selectedMagazineId = magazineIds[i];
            magazineViewHolder.thumbView.setOnClickListener(new MagazineThumbClickListener(this, i));

            item.setOnClickListener(new MagazineItemClickListener(this));
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with the parent but not attached, as RecyclerView attaches it itself.
            View inflate = LayoutInflater.from(context).inflate(R.layout.happynewyear_photo_frame_item, viewGroup, false);
            return new MagazineViewHolder(inflate);
        }

        public class MagazineViewHolder extends RecyclerView.ViewHolder {
            public final ImageView thumbView;
            public final TextView numberView;

            public MagazineViewHolder(View view) {
                super(view);
                this.thumbView = view.findViewById(R.id.title);
                this.numberView = view.findViewById(R.id.magazine_number);
            }
        }
    }

}
