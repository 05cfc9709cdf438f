/*
 * Walks, under Robolectric, from the main menu's Start through the frame pager, the gallery pick
 * and the crop screen into the editor. The screens pass the chosen frame and photo on through
 * static fields and through the crop screen's image_Uri extra, so reset clears these fields and
 * the interstitial flags before each test. Some starts run from a java.util.Timer thread, so
 * clickThenStarted polls for them. Starts made inside a click are read at once with
 * getNextStartedActivity.
 */
package photo.frame.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Crop.NewYearBasicImagePhotoFrameActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Frame.NewYearFramePhotoFrameActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.MainActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.NewYearEditPhotoFrameImageActivity;
import com.bramerel.editor.happynewyearphotoframe.R;
import com.ru.admaster.FB_Google_Intertitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class FrameGalleryTest {
    /**
     * This content URI needs no real media: the size hint set in reset makes any bitmap decoded
     * from it 90 by 70, the numbers the crop checks expect.
     */
    static final Uri PHOTO = Uri.parse("content://media/external/images/media/7");

    @Before
    public void reset() {
        NewYearFramePhotoFrameActivity.frameBitmap = null;
        NewYearFramePhotoFrameActivity.imageUri = null;
        NewYearBasicImagePhotoFrameActivity.photoBitmap = null;
        NewYearEditPhotoFrameImageActivity.selectedImageUri = null;
        // FB_Google_Intertitial keeps these fields as statics, so flags set by an earlier test are
        // cleared here.
        FB_Google_Intertitial.adShowing = false;
        FB_Google_Intertitial.adDismissed = false;
        FB_Google_Intertitial.facebookInterstitial = null;
        // the photo's size, as Robolectric's MediaStore decodes it
        ShadowBitmapFactory.provideWidthAndHeightHints(PHOTO, 90, 70);
    }

    /** Clicks, then waits for the activity it starts from a java.util.Timer thread. */
    static Intent clickThenStarted(Activity from, int id) throws InterruptedException {
        // Drops starts left over from setup, so the loop can only return a start caused by this
        // click.
        shadowOf(from).clearNextStartedActivities();
        from.findViewById(id).performClick();
        // Runs up to 400 rounds of 5 ms, about two seconds. Each round idles the main looper, in
        // case the timer hands its start to it, and then checks for a start.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(5);
        }
        // Fails instead of returning null when nothing starts in time.
        throw new AssertionError("nothing started");
    }

    static NewYearFramePhotoFrameActivity gallery() {
        NewYearFramePhotoFrameActivity activity = Robolectric.buildActivity(NewYearFramePhotoFrameActivity.class).setup().get();
        // Idling lets the pager lay out its pages, so their view holders can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startShowsPagerOfThumbnailsAndLabels() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Start opens the gallery from the timer, hence the polling helper.
        Intent intent = clickThenStarted(main, R.id.start);
        assertEquals(NewYearFramePhotoFrameActivity.class.getName(), intent.getComponent().getClassName());

        // The gallery is built from the exact intent Start sent.
        NewYearFramePhotoFrameActivity activity = Robolectric.buildActivity(NewYearFramePhotoFrameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // There are twenty frames. Page 0's label counts from 1, and getCreatedFromResId tells
        // which drawable resource its background came from.
        assertEquals(20, activity.viewPager.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = activity.viewPager.findViewHolderForAdapterPosition(0);
        assertEquals("New Year Magazine 1", ((TextView) first.itemView.findViewById(R.id.magazine_number)).getText().toString());
        assertEquals(R.drawable.thumb_1, shadowOf(first.itemView.findViewById(R.id.title).getBackground()).getCreatedFromResId());
        // the neighbour page is shown smaller
        assertEquals(0.9f, activity.viewPager.getChildAt(1).getScaleX(), 0.001f);
    }

    @Test
    public void thirdFrameAndPhotoOpenCropThenEditor() throws Exception {
        NewYearFramePhotoFrameActivity activity = gallery();
        // findViewHolderForAdapterPosition gives null for pages not laid out, so the pager is
        // scrolled to page 2 and idled first.
        activity.viewPager.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        activity.viewPager.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.title).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        // The photo pick is started for a result, with request code 20 and any image type.
        assertEquals(20, forResult.requestCode);
        Intent pick = forResult.intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // receiveResult feeds the picked URI back as the picker would. The gallery then starts the
        // crop screen at once, with the URI as the image_Uri string extra.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PHOTO));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(PHOTO.toString(), crop.getStringExtra("image_Uri"));

        NewYearBasicImagePhotoFrameActivity cropScreen = Robolectric.buildActivity(NewYearBasicImagePhotoFrameActivity.class, crop).setup().get();
        ImageView shown = cropScreen.findViewById(R.id.photo);
        // 90 is the hinted width, so the crop screen decoded the picked photo itself.
        assertEquals(90, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());

        // Confirm starts the editor from the timer and finishes the crop screen.
        Intent editor = clickThenStarted(cropScreen, R.id.btn_confirm);
        assertEquals(NewYearEditPhotoFrameImageActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(cropScreen.isFinishing());
        // Page index 2 holds magazine_3: drawable names count from 1, positions from 0.
        assertEquals(R.drawable.magazine_3, shadowOf(NewYearFramePhotoFrameActivity.frameBitmap).getCreatedFromResId());
        // The photo handed on keeps its full 90 by 70 size.
        assertEquals(90, NewYearBasicImagePhotoFrameActivity.photoBitmap.getWidth());
        assertEquals(70, NewYearBasicImagePhotoFrameActivity.photoBitmap.getHeight());
    }

    @Test
    public void itemClickTakesTheClickedItemNotTheLastBound() {
        NewYearFramePhotoFrameActivity activity = gallery();
        // Before the click the selected id is not the first frame's, so a handler that used the
        // last bound page instead of the clicked one would pick another frame.
        assertNotEquals(NewYearFramePhotoFrameActivity.magazineIds[0], NewYearFramePhotoFrameActivity.selectedMagazineId);
        activity.viewPager.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(R.drawable.magazine_1, shadowOf(NewYearFramePhotoFrameActivity.frameBitmap).getCreatedFromResId());
        // Clicking the page itself, not only its title, also starts the photo pick.
        assertEquals(20, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void cropScreenWithoutExtraShowsEditorsPick() throws Exception {
        // With no image_Uri extra the crop screen falls back to the editor's static
        // selectedImageUri.
        NewYearEditPhotoFrameImageActivity.selectedImageUri = PHOTO;
        NewYearBasicImagePhotoFrameActivity cropScreen = Robolectric.buildActivity(NewYearBasicImagePhotoFrameActivity.class).setup().get();
        assertNotNull(((ImageView) cropScreen.findViewById(R.id.photo)).getDrawable());
        clickThenStarted(cropScreen, R.id.btn_confirm);
        // 70 is the hinted height, so the fallback URI was decoded.
        assertEquals(70, NewYearBasicImagePhotoFrameActivity.photoBitmap.getHeight());
    }

    @Test
    public void backButtonClosesGallery() {
        NewYearFramePhotoFrameActivity activity = gallery();
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
