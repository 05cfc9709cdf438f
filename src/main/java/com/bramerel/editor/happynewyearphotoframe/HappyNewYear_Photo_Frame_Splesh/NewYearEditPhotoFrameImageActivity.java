/*
 * Lets the user place a photo inside a chosen frame, tint it with an overlay, adjust overlay and
 * photo opacity, add stickers or text, and save the result as a JPEG. It depends on static state
 * from other screens: the frame bitmap must already be set before onCreate, or the screen finishes
 * at once, and the cropped photo is optional. Saving captures frameLayout into the static
 * savedBitmap, writes it to the Pictures folder and records the path in TempImageHolder. It then
 * polls the shared interstitial flags every 5 ms until no ad is showing or the ad is dismissed,
 * and only then opens the save screen. Picking a new gallery image stores its URI in the static
 * selectedImageUri and hands off to the crop screen; back asks for confirmation and then uses the
 * same polling before finishing.
 */
package com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.frame.editor.tools.gestures.ImageTouchListener;
import app.frame.stickers.StickerAdapter;
import app.frame.stickers.TextStickerAdapter;
import app.promo.AdBanner;
import app.promo.InterstitialAdListener2;
import app.promo.NativeAdLoader;

import com.facebook.ads.NativeAdLayout;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Crop.NewYearBasicImagePhotoFrameActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Effect.HorizontalListView;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Frame.NewYearFramePhotoFrameActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_TextSticker.NewYearTextPhotoFrameStickerActivity;
import com.bramerel.editor.happynewyearphotoframe.R;
import com.frame.editor.core.data.TempImageHolder;
import com.ru.admaster.FB_Google_Intertitial;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class NewYearEditPhotoFrameImageActivity extends AppCompatActivity {

	/**
	 * Overlay drawables in list order; overlayAdapter shows them by position, and the filter
	 * list's item click reads this array at the same index, so the two must stay aligned.
	 */
	public static int[] overlayResIds = { R.drawable.overlay_3,
			R.drawable.overlay_5, R.drawable.overlay_6, R.drawable.overlay_8,
			R.drawable.overlay_9, R.drawable.overlay_11, R.drawable.overlay_24,
			R.drawable.overlay_30, R.drawable.overlay_38,
			R.drawable.overlay_40, R.drawable.overlay_42,
			R.drawable.overlay_43 };

	public ImageView frameImage, galleryImage;
	public LinearLayout galleryButton;
	public LinearLayout filterButton, stickerButton, textStickerButton, frameButton;
	public RelativeLayout frameLayout;
	public ImageView saveButton;
	/**
	 * Composed image from the last save, kept in a static field so it outlives this activity
	 * instance.
	 */
	public static Bitmap savedBitmap;
	public ImageView overlayImage;
	/**
	 * Both are set together when an overlay is tapped; overlayResId is applied to overlayImage in
	 * onCreate only when it is nonzero.
	 */
	public int overlayResId,selectedOverlayResId;
	public HorizontalListView horizontalList;

	public SeekBar opacitySeekBar,blurSeekBar;
	public static Dialog stickerDialog;

	public static StickerView stickerView;
    public static Uri selectedImageUri;
	/**
	 * Request code passed to startActivityForResult and matched again in onActivityResult.
	 */
	public int pickRequestCode = 3;
	public ImageView backButton;
	public int pickedOverlayResId;
	public RelativeLayout googleBannerLayout;
	public LinearLayout fbBannerLayout;
	public LinearLayout textStickerTab,blurButton;
	public boolean stickerToggled=false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_happynewyear_photo_frame_edit_image);
		frameImage = (ImageView) findViewById(R.id.frame_image);
		galleryImage = (ImageView) findViewById(R.id.gallery_image);
		galleryButton = (LinearLayout) findViewById(R.id.gallery);
		filterButton = (LinearLayout) findViewById(R.id.filter);
		stickerButton = (LinearLayout) findViewById(R.id.sticker);
		textStickerTab = (LinearLayout) findViewById(R.id.textsticker);
		frameButton = (LinearLayout) findViewById(R.id.frame);
		frameLayout = (RelativeLayout) findViewById(R.id.frame_layout);
		saveButton = (ImageView) findViewById(R.id.save);
		overlayImage = (ImageView) findViewById(R.id.img_overlay);
		backButton = (ImageView) findViewById(R.id.btn_back);
		textStickerButton = (LinearLayout) findViewById(R.id.text_sticker);
		blurButton = findViewById(R.id.bluer);
		stickerView = (StickerView) findViewById(R.id.stickerView);
		horizontalList = (HorizontalListView) findViewById(R.id.horizontal_list);
		googleBannerLayout = (RelativeLayout) findViewById(R.id.google_banner);
		fbBannerLayout = (LinearLayout) findViewById(R.id.fb_banner);
		// Loads the banner ad into the two banner containers found just above.
		AdBanner.loadFacebookBanner(NewYearEditPhotoFrameImageActivity.this,fbBannerLayout, googleBannerLayout);


		opacitySeekBar = (SeekBar) findViewById(R.id.opacity);
		blurSeekBar = (SeekBar) findViewById(R.id.blur);

		if (NewYearFramePhotoFrameActivity.frameBitmap != null)
			frameImage.setImageBitmap(NewYearFramePhotoFrameActivity.frameBitmap);
		else {
			// No frame to edit in (the process was restarted): back to the frames.
			finish();
			return;
		}
		// Fits the frame to the screen while keeping its aspect ratio. Example: on a 1080x1920
		// screen, a 720x1280 frame takes the first branch (1280 <= 1920), so its height becomes
		// 1080*1280/720 = 1920. A 2000x1000 frame becomes 1080x540. An 800x2400 frame takes the
		// else branch, giving 1920*800/2400 = 640 wide by 1920 high.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float targetWidth = metrics.widthPixels;
		float targetHeight = metrics.heightPixels;

		float oldWidth = NewYearFramePhotoFrameActivity.frameBitmap.getWidth();
		float oldHeight = NewYearFramePhotoFrameActivity.frameBitmap
				.getHeight();
		float scaleWidth = oldWidth / oldHeight;
		float heightWidth = oldHeight / oldWidth;
		if (oldWidth > targetWidth || oldHeight <= targetHeight) {
			targetHeight = targetWidth * heightWidth;
		} else {
			targetWidth = targetHeight * scaleWidth;
		}
		// The scaled copy is used only for its size; the frame ImageView keeps showing the
		// original bitmap.
		Bitmap backImg = Bitmap.createScaledBitmap(
				NewYearFramePhotoFrameActivity.frameBitmap, (int) targetWidth,
				(int) targetHeight, false);

		int imgWidth = backImg.getWidth();
		int imgHeight = backImg.getHeight();

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				imgWidth, imgHeight);

		// The same params size both the frame area and the photo, so the photo starts out covering
		// exactly the frame's area before any gesture moves it.
		frameLayout.setLayoutParams(lp);
		galleryImage.setLayoutParams(lp);
		// The photo and its drag/zoom listener are attached only when the crop screen left a
		// bitmap.
		if (NewYearBasicImagePhotoFrameActivity.photoBitmap != null) {
			galleryImage
					.setImageBitmap(NewYearBasicImagePhotoFrameActivity.photoBitmap);
			galleryImage.setOnTouchListener(new ImageTouchListener());
		}
		System.out.println("overlay==" + overlayResId);
		if (overlayResId != 0)
			overlayImage.setBackgroundResource(overlayResId);
		// Each tool button first hides the overlay list and both seek bars, so only the panel of
		// the chosen tool is shown.
		galleryButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				horizontalList.setVisibility(View.INVISIBLE);
				opacitySeekBar.setVisibility(View.INVISIBLE);
				blurSeekBar.setVisibility(View.INVISIBLE);
				pickImageFromGallery();
			}
		});
		frameButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		stickerButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				horizontalList.setVisibility(View.INVISIBLE);
				opacitySeekBar.setVisibility(View.INVISIBLE);
				blurSeekBar.setVisibility(View.INVISIBLE);
				showStickerDialog();

			}
		});

		textStickerTab
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						horizontalList.setVisibility(View.INVISIBLE);
						opacitySeekBar.setVisibility(View.INVISIBLE);
						blurSeekBar.setVisibility(View.INVISIBLE);
						showSecondStickerDialog();

					}
				});

		textStickerButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				horizontalList.setVisibility(View.INVISIBLE);
				opacitySeekBar.setVisibility(View.INVISIBLE);
				blurSeekBar.setVisibility(View.INVISIBLE);
				Intent in = new Intent(NewYearEditPhotoFrameImageActivity.this,
						NewYearTextPhotoFrameStickerActivity.class);
				startActivity(in);

			}
		});

		filterButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Shows the overlay list with the opacity bar; the item listener is set again on
				// each tap, replacing the previous one.
				horizontalList.setVisibility(View.VISIBLE);
				opacitySeekBar.setVisibility(View.VISIBLE);
				blurSeekBar.setVisibility(View.INVISIBLE);
				horizontalList.setAdapter(overlayAdapter);
				horizontalList.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
											int position, long id) {
						selectedOverlayResId = overlayResIds[position];
						overlayResId = selectedOverlayResId;
						overlayImage.setBackgroundResource(overlayResId);
					}
				});

			}
		});
		frameLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (stickerToggled) {
					stickerToggled = true;
					stickerView.setLocked(stickerToggled);
				} else {
					stickerToggled = false;
					stickerView.setLocked(stickerToggled);
				}


			}
		});

		opacitySeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
												  boolean fromUser) {
						// Maps progress onto alpha: 255 gives 1.0 (opaque), 128 gives about 0.5, 0
						// hides the overlay.
						float alpha = progress / 255.0f;
						overlayImage.setAlpha(alpha);

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}
				});
		blurSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
												  boolean fromUser) {
						// Same 0..255 scale, but applied to the photo's alpha.
						float alpha = progress / 255.0f;
						galleryImage.setAlpha(alpha);

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}
				});
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		stickerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (stickerToggled) {
					stickerToggled = true;
					stickerView.setLocked(stickerToggled);
				} else {
					stickerToggled = false;
					stickerView.setLocked(stickerToggled);
				}

			}
		});

		saveButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Locks the stickers so they can't be dragged while the layout is captured.
				stickerView.setLocked(true);
				frameLayout.setDrawingCacheEnabled(true);
				// Copies the drawing cache, so the saved bitmap does not depend on the view's
				// cache afterwards.
				savedBitmap = Bitmap.createBitmap(frameLayout.getDrawingCache());
				// If the write fails, a toast is shown and neither the ad nor the save screen is
				// started.
				if (!saveBitmapToGallery(savedBitmap)) {
					Toast.makeText(NewYearEditPhotoFrameImageActivity.this, "Unable to save image", Toast.LENGTH_SHORT).show();
					return;
				}
				FB_Google_Intertitial.loadGoogleAd(NewYearEditPhotoFrameImageActivity.this);
				final Timer timer = new Timer();
				// Runs on the Timer's own thread. While an ad is showing and not yet dismissed it
				// returns and waits for the next tick. Otherwise it resets both flags, stops the
				// timer and opens the save screen once.
				final TimerTask updateTask = new TimerTask() {
					@Override
					public void run() {
						if (FB_Google_Intertitial.adShowing) {
							if (FB_Google_Intertitial.adDismissed) {
								FB_Google_Intertitial.adDismissed = false;
								FB_Google_Intertitial.adShowing = false;
								timer.cancel();
								Intent tab2 = new Intent(NewYearEditPhotoFrameImageActivity.this,
										NewYearSavePhotoFrameImageActivity.class);
								startActivity(tab2);

							} else {
								return;
							}
						} else {
							FB_Google_Intertitial.adDismissed = false;
							FB_Google_Intertitial.adShowing = false;
							timer.cancel();
							Intent tab2 = new Intent(NewYearEditPhotoFrameImageActivity.this,
									NewYearSavePhotoFrameImageActivity.class);
							startActivity(tab2);

						}
					}
				};
				// Runs with no delay, then every 5 ms; if no ad is showing, the first run
				// navigates at once.
				timer.scheduleAtFixedRate(updateTask, 0L, 5L);
			}
		});

		blurButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                opacitySeekBar.setVisibility(View.INVISIBLE);
                horizontalList.setVisibility(View.INVISIBLE);
                blurSeekBar.setVisibility(View.VISIBLE);
            }
        });


	}

	/**
	 * Builds a new row for each position, ignoring convertView, and decodes the overlay resource
	 * into a thumbnail each time. getItem and getItemId return placeholders; only the count and
	 * position matter.
	 */
	public BaseAdapter overlayAdapter = new BaseAdapter() {

		private ImageView imageView;

		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.happynewyear_photo_frame_list_item, null);
			imageView = (ImageView) view.findViewById(R.id.linear);

			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					overlayResIds[position]);
			imageView.setImageBitmap(bitmap);

			imageView.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					pickedOverlayResId = overlayResIds[position];
				}
			});
			return view;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public int getCount() {
			return overlayResIds.length;
		}
	};

	/**
	 * Opens the system image picker; if no app handles ACTION_PICK, the exception is only logged
	 * and nothing happens.
	 */
	public final void pickImageFromGallery() {
		try {
			Intent i = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(i, pickRequestCode);
		} catch (Exception e) {
			Log.i("Error", e.toString());
		}
	}

	/**
	 * Writes the bitmap as a quality-90 JPEG into a folder under the public Pictures directory.
	 * Returns false, leaving no file, when the write fails.
	 */
	public final boolean saveBitmapToGallery(Bitmap bitmap) {
		final String root = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES).toString();
		// mkdirs result is not checked; if the folder can't be made, the write below fails and the
		// method returns false.
		File myDir = new File(root + "/Magazine Photo HappyNewYear_Photo_Frame_Frame");
		myDir.mkdirs();
		Random generator = new Random();
		// The name number is 0..9999, so names can repeat. A name already taken is drawn again, so
		// no earlier save is replaced.
		int n = 10000;
		n = generator.nextInt(n);
		String fname = "Image-" + n + ".jpg";
		File file = new File(myDir, fname);
		// Keeps drawing names until one is free, relying on exists() at this moment.
		while (file.exists())
			file = new File(myDir, "Image-" + generator.nextInt(10000) + ".jpg");
		// Records the chosen path before the write is attempted.
		TempImageHolder.imagePath = file.getPath();

		try {
			// try-with-resources closes the stream; on any exception the partly written file is
			// deleted.
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.flush();
			} catch (Exception e) {
				e.printStackTrace();
				file.delete();
				return false;
			}
		} finally {

		}
		// Asks the media scanner to index the new file so gallery apps can find it; the callback
		// only logs the result.
		MediaScannerConnection.scanFile(this, new String[] { file.toString() },
				null, new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
						Log.i("ExternalStorage", "Scanned " + path + ":");
						Log.i("ExternalStorage", "-> uri=" + uri);
					}
				});
		return true;
	}

	/**
	 * Opens a full-screen sticker picker with a native ad at the top. The dialog is kept in the
	 * static stickerDialog so the grid's item listener can dismiss it.
	 */
	public void showStickerDialog() {
		stickerDialog = new Dialog(NewYearEditPhotoFrameImageActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setTitle("Select Sticker");
		LayoutInflater factory = getLayoutInflater();
		final View dlgLayout = factory.inflate(R.layout.activity_happynewyear_photo_frame_sticker, null);
		FrameLayout nativeAdContainer = dlgLayout.findViewById(R.id.google_native_banner);
		NativeAdLayout fbNativeBannerLayout = dlgLayout.findViewById(R.id.fb_native_banner);
		NativeAdLoader.loadFacebookNative(NewYearEditPhotoFrameImageActivity.this, nativeAdContainer, fbNativeBannerLayout);

		GridView galleryGridView = (GridView) dlgLayout
				.findViewById(R.id.galleryGridView);

		StickerAdapter adapter =  new StickerAdapter(this);
		galleryGridView.setAdapter(adapter);
		galleryGridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Tapping an item here only closes the dialog; any sticker action is left to the
				// adapter.
				stickerDialog.dismiss();

			}
		});

		stickerDialog.setContentView(dlgLayout);
		stickerDialog.show();
	}
	/**
	 * Same flow as showStickerDialog, but with the second layout, its own grid id and
	 * TextStickerAdapter.
	 */
	public void showSecondStickerDialog() {
		 stickerDialog = new Dialog(NewYearEditPhotoFrameImageActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setTitle("Select Sticker");
		LayoutInflater factory = getLayoutInflater();
		final View dlgLayout = factory.inflate(R.layout.activity_happynewyear_photo_frame_sticker1, null);
		FrameLayout nativeAdContainer = dlgLayout.findViewById(R.id.google_native_banner);
		NativeAdLayout fbNativeBannerLayout = dlgLayout.findViewById(R.id.fb_native_banner);
		NativeAdLoader.loadFacebookNative(NewYearEditPhotoFrameImageActivity.this, nativeAdContainer, fbNativeBannerLayout);

		GridView galleryGridView = (GridView) dlgLayout
				.findViewById(R.id.galleryGridView1);
		
		TextStickerAdapter adapter = new TextStickerAdapter(this);
		galleryGridView.setAdapter(adapter);
		galleryGridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				stickerDialog.dismiss();

			}
		});

		stickerDialog.setContentView(dlgLayout);
		stickerDialog.show();
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignores results for other requests, cancelled picks and a null intent.
		if (requestCode == pickRequestCode && resultCode == RESULT_OK
				&& null != data) {
			// Clears the frame screen's image URI so the crop screen works from selectedImageUri
			// instead. This screen then finishes.
			NewYearFramePhotoFrameActivity.imageUri = null;
			selectedImageUri = data.getData();
			Intent in = new Intent(this, NewYearBasicImagePhotoFrameActivity.class);
			startActivity(in);
			finish();
		}

	}
	
	@Override
	public void onBackPressed() {
		// Asks for confirmation with a custom layout; setCancelable(false) means only the two
		// buttons close it.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				NewYearEditPhotoFrameImageActivity.this);
		builder.setCancelable(false);
		View extView = getLayoutInflater().inflate(
				R.layout.dailog_happynewyear_photo_frame_layout, null);

		builder.setView(extView);
		Button btnOk= (Button) extView.findViewById(R.id.btn_ok);
		Button btnNo= (Button) extView.findViewById(R.id.btn_cancel);

		final AlertDialog alertDialog = builder.create();

		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.cancel();

			}
		});
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.cancel();
				final NewYearEditPhotoFrameImageActivity activity = NewYearEditPhotoFrameImageActivity.this;
				// The flag starts false and becomes true only if a loaded interstitial is actually
				// shown, with dismissal pending.
				FB_Google_Intertitial.adShowing=false;
				if (FB_Google_Intertitial.googleInterstitial != null && FB_Google_Intertitial.googleInterstitial.isLoaded())
				{
					FB_Google_Intertitial.googleInterstitial.show();
					FB_Google_Intertitial.adShowing=true;
					FB_Google_Intertitial.adDismissed=false;

					FB_Google_Intertitial.googleInterstitial.setAdListener(new InterstitialAdListener2(activity));
				}
				else
				{
					// No ad is ready: one is requested for later, and adShowing stays false, so
					// the timer below finishes on its first run.
					FB_Google_Intertitial.loadGoogleAd(activity);
				}
				// Same 5 ms polling as on save, but it ends by finishing this screen instead of
				// opening another.
				final Timer timer = new Timer();

				final TimerTask updateTask = new TimerTask() {
					@Override
					public void run() {
						if (FB_Google_Intertitial.adShowing) {
							if (FB_Google_Intertitial.adDismissed) {
								FB_Google_Intertitial.adDismissed=false;
								FB_Google_Intertitial.adShowing = false;
								timer.cancel();
								finish();

							} else {
								return;
							}
						} else {
							FB_Google_Intertitial.adDismissed=false;
							FB_Google_Intertitial.adShowing = false;
							timer.cancel();
							finish();
						}
					}
				};
				timer.scheduleAtFixedRate(updateTask, 0L, 5L);

			}
		});
		alertDialog.show();
		// Makes the dialog window's default background transparent, so only the inflated layout is
		// visible.
		alertDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

	}


}
