/*
 * Checks, under Robolectric, the screen that shows a finished picture: it shows either the
 * editor's static savedBitmap or a file whose path the creations grid leaves in TempImageHolder,
 * and it offers share, home and a rating prompt. Every save screen here is built through open,
 * which runs pending main-looper work before any assertion. The screen reads static fields, so
 * reset gives them known values before each test. The rating tests reopen the screen and compare
 * the latest dialog, so they rely on the rating choice outlasting one activity instance.
 */
package com.bramerel.editor.happynewyearphotoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.RatingBar;

import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Creation.NewYearCreationPhotoFrameActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.MainActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.NewYearEditPhotoFrameImageActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.NewYearSavePhotoFrameImageActivity;
import com.frame.editor.core.data.TempImageHolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SaveScreenTest {

    @Before
    public void reset() {
        // With fill false, each AdStandIn load answers NO_FILL on the main looper, so no ad takes
        // part in these tests.
        adstandin.AdStandIn.fill = false;
        // With no path the screen has only savedBitmap to show; the grid test is the one that sets
        // a path, and it clears savedBitmap instead.
        TempImageHolder.imagePath = null;
        // What the editor's Save leaves in memory: a 1:3 picture.
        NewYearEditPhotoFrameImageActivity.savedBitmap = Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888);
    }

    private NewYearSavePhotoFrameImageActivity open(Intent intent) {
        NewYearSavePhotoFrameImageActivity a = Robolectric.buildActivity(
                NewYearSavePhotoFrameImageActivity.class, intent).setup().get();
        // idleFor runs the main-looper tasks due within one simulated second, such as the ad
        // answers AdStandIn posts, so the screen has settled and any rating dialog is up before
        // the test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    /**
     * The cast fails if the preview holds any other kind of drawable.
     */
    private static Bitmap shown(NewYearSavePhotoFrameImageActivity a) {
        return ((BitmapDrawable) a.previewImage.getDrawable()).getBitmap();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls in a row see two separate
     * starts; only the JPEG type and the presence of a stream are checked, not where the stream
     * points.
     */
    private static Intent share(Activity a, int button) {
        a.findViewById(button).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        return share;
    }

    @Test
    public void showsSavedPictureAndShares() {
        NewYearSavePhotoFrameImageActivity a = open(null);
        Bitmap b = shown(a);
        // The seed picture is 100 by 300, so the height must be three times the width; only the
        // ratio is checked, which leaves the screen free to scale.
        assertEquals(3 * b.getWidth(), b.getHeight());
        // Instagram pins the share to that package, while More leaves the package null so the
        // chooser lists every app that takes JPEGs.
        assertEquals("com.instagram.android", share(a, R.id.img_instagram).getPackage());
        assertNull(share(a, R.id.img_more).getPackage());
    }

    @Test
    public void noPictureClosesScreen() {
        NewYearEditPhotoFrameImageActivity.savedBitmap = null;
        // Neither savedBitmap nor an image path is set, so there is nothing to show and the screen
        // must finish during setup.
        assertTrue(open(null).isFinishing());
    }

    @Test
    public void homeClearsPictureAndOpensMainMenu() {
        NewYearSavePhotoFrameImageActivity a = open(null);
        a.findViewById(R.id.home).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Home must drop the static picture, or the next save screen opened without a path would
        // show it again.
        assertNull(NewYearEditPhotoFrameImageActivity.savedBitmap);
        assertTrue(a.isFinishing());
    }

    /**
     * Sets the stars on rate_bar before the click, so the button's handler reads the chosen
     * rating; the dialog must close whichever button is used.
     */
    private static Dialog rate(NewYearSavePhotoFrameImageActivity a, float stars, int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((RatingBar) d.findViewById(R.id.rate_bar)).setRating(stars);
        d.findViewById(button).performClick();
        assertFalse(d.isShowing());
        return d;
    }

    @Test
    public void fourStarsOpenMarketAndStopPrompt() {
        NewYearSavePhotoFrameImageActivity a = open(null);
        Dialog d = rate(a, 4, R.id.rate_now);
        Intent market = shadowOf(a).getNextStartedActivity();
        // Four stars lead to the store page of the app's own package.
        assertEquals("market://details?id=" + a.getPackageName(), market.getDataString());
        // Reopening shows no new prompt: the latest dialog is still the one just closed.
        open(null);
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void twoStarsOpenNothingAndStopPrompt() {
        NewYearSavePhotoFrameImageActivity a = open(null);
        Dialog d = rate(a, 2, R.id.rate_now);
        // Two stars close the prompt without starting anything, yet they still stop later prompts.
        assertNull(shadowOf(a).getNextStartedActivity());
        open(null);
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterKeepsPrompt() {
        Dialog d = rate(open(null), 4, R.id.rate_later);
        // Later leaves the prompt on, so reopening shows a fresh dialog that is showing.
        open(null);
        assertNotSame(d, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Writes an all-black JPEG of w by h with the desktop ImageIO; the screens only need a file
     * with real dimensions to decode.
     */
    private static File jpeg(File dir, String name, int w, int h) throws Exception {
        File f = new File(dir, name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    @Test
    public void creationsGridOpensTappedPicture() throws Exception {
        NewYearEditPhotoFrameImageActivity.savedBitmap = null;
        // This must be the folder the creations screen lists.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Magazine Photo HappyNewYear_Photo_Frame_Frame");
        dir.mkdirs();
        jpeg(dir, "Image-1.jpg", 100, 100);
        File second = jpeg(dir, "Image-2.jpg", 200, 100);
        Activity c = Robolectric.buildActivity(NewYearCreationPhotoFrameActivity.class).setup().get();
        // idle runs only the tasks already due, which is enough for the grid to be filled.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = c.findViewById(R.id.creationGrid);
        assertEquals(2, grid.getChildCount());
        // Position 1 is expected to be Image-2.jpg, the 200 by 100 file.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(NewYearSavePhotoFrameImageActivity.class.getName(), next.getComponent().getClassName());
        // The chosen path travels in the static TempImageHolder.imagePath.
        assertEquals(second.getPath(), TempImageHolder.imagePath);
        Bitmap b = shown(open(next));
        // 200 by 100 gives a width twice the height, which proves the file was decoded, since
        // savedBitmap is null in this test.
        assertEquals(b.getWidth(), 2 * b.getHeight());
    }
}
