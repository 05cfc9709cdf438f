/*
 * Drives the photo frame editor screen under Robolectric with native graphics, checking overlays,
 * stickers, photo dragging, saving and the back dialog. setUp puts the statics the editor reads
 * back to known values, sets blank frame and photo bitmaps, builds the editor into a and idles the
 * main looper, so each test starts on a ready editor. Touches go through drag, which sends a down,
 * one move and an up straight to a view, and center gives a child's horizontal middle for taps.
 * Saving is checked through TempImageHolder.imagePath and the files under saveDir, and screens
 * started later are polled for.
 */
package com.bramerel.editor.happynewyearphotoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Crop.NewYearBasicImagePhotoFrameActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Effect.HorizontalListView;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Frame.NewYearFramePhotoFrameActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.NewYearEditPhotoFrameImageActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.NewYearSavePhotoFrameImageActivity;
import com.frame.editor.core.data.TempImageHolder;
import com.ru.admaster.FB_Google_Intertitial;
import com.xiaopo.flying.sticker.DrawableSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import adstandin.AdStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * The editor under test, rebuilt by setUp before each test once the static bitmaps it needs
     * are set.
     */
    NewYearEditPhotoFrameImageActivity a;

    @Before
    public void setUp() {
        // Puts the static fields the tests check, or the editor uses, back to known values before
        // the editor is built.
        AdStandIn.fill = false;
        FB_Google_Intertitial.adShowing = FB_Google_Intertitial.adDismissed = false;
        FB_Google_Intertitial.googleInterstitial = null;
        TempImageHolder.imagePath = null;
        // A 300×300 frame and a 200×200 photo, both blank; noFrameClosesEditor shows that a null
        // frame makes the editor finish instead of opening.
        NewYearFramePhotoFrameActivity.frameBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        NewYearBasicImagePhotoFrameActivity.photoBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        a = Robolectric.buildActivity(NewYearEditPhotoFrameImageActivity.class).setup().get();
        // Runs what the editor's setup posted to the main looper, so its views and listeners are
        // ready before a test begins.
        idle();
    }

    /**
     * Runs the tasks on the main looper that are due now; Robolectric does not run them on its own
     * between the test's calls.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Finger down at (x, y), moved to (x2, y2), lifted there; returns what the view answered to the down. */
    static boolean drag(View v, float x, float y, float x2, float y2) {
        // Event times 0, 1 and 2 keep the three events in order; a view that refuses the down gets
        // no more of the gesture, so that answer alone tells whether it took the touch.
        boolean took = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, x2, y2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, x2, y2, 0));
        return took;
    }

    /**
     * Middle in the parent's coordinates; e.g. a child from 100 to 300 gives 200, used as an x for
     * touches sent to the list itself.
     */
    static float center(View v) {
        return (v.getLeft() + v.getRight()) / 2f;
    }

    @Test
    public void filterTapShowsOverlayAndOpacitySetsItsAlpha() {
        // Tapping the filter button is expected to show the horizontal overlay list.
        a.findViewById(R.id.filter).performClick();
        idle();
        HorizontalListView list = a.findViewById(R.id.horizontal_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // A tap, down and up at one point, over the second child should pick it and set overlay_5
        // as the overlay's background.
        float x = center(list.getChildAt(1));
        drag(list, x, 20, x, 20);
        assertEquals(R.drawable.overlay_5, shadowOf(a.overlayImage.getBackground()).getCreatedFromResId());
        ((SeekBar) a.findViewById(R.id.opacity)).setProgress(128);
        // The opacity bar at 128 is expected to give the overlay an alpha within 0.01 of 0.5.
        assertEquals(0.5f, a.overlayImage.getAlpha(), 0.01f);
    }

    @Test
    public void overlayListDragScrollsWithoutPickingThenTapPicksItemUnderFinger() {
        a.findViewById(R.id.filter).performClick();
        idle();
        HorizontalListView list = a.findViewById(R.id.horizontal_list);
        View third = list.getChildAt(2);
        // Moving the finger left by third.getLeft() pixels should scroll the list exactly that
        // far; e.g. with the third child at 240 the finger goes from 300 to 60 and scrollX becomes
        // 240.
        drag(list, 300, 20, 300 - third.getLeft(), 20);
        assertEquals(third.getLeft(), list.getScrollX());
        // A drag must not pick anything, so overlayResId stays 0.
        assertEquals(0, a.overlayResId);
        // After the scroll, a tap at x 5 lands on the third child, which is expected to give
        // overlay_6.
        drag(list, 5, 20, 5, 20);
        assertEquals(R.drawable.overlay_6, a.overlayResId);
    }

    @Test
    public void stickerGridTapAddsOneStickerAndCloses() {
        a.findViewById(R.id.sticker).performClick();
        idle();
        // stickerDialog is static, so it is read from the class rather than from the activity.
        Dialog d = NewYearEditPhotoFrameImageActivity.stickerDialog;
        GridView grid = d.findViewById(R.id.galleryGridView);
        // The grid holds 26 stickers; clicking the third one should add exactly one sticker and
        // dismiss the dialog.
        assertEquals(26, grid.getCount());
        grid.getChildAt(2).performClick();
        assertEquals(1, a.stickerView.stickers.size());
        assertFalse(d.isShowing());
    }

    @Test
    public void stickerViewSelectsDragsAndLockHidesBorderAndIgnoresTouches() {
        // A solid red 40×40 sticker makes the drawn pixels easy to check.
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        a.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(null, red)));
        // cx, cy is the view's centre, where the added sticker is expected to sit.
        float cx = a.stickerView.getWidth() / 2f, cy = a.stickerView.getHeight() / 2f;
        // A down near the corner misses the sticker and is refused; a down on the sticker is taken
        // and moves it 30 px to the right.
        assertFalse(drag(a.stickerView, 2, 2, 2, 2));
        assertTrue(drag(a.stickerView, cx, cy, cx + 30, cy));
        Bitmap shot = Bitmap.createBitmap(a.stickerView.getWidth(), a.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        a.stickerView.draw(new Canvas(shot));
        // After the move the 40 px sticker is centred on cx + 30, so its left edge is at cx + 10;
        // that column shows the selected sticker's white border, and 10 px further in is red.
        int left = (int) cx + 30 - 20;
        assertEquals(Color.WHITE, shot.getPixel(left, (int) cy));
        assertEquals(Color.RED, shot.getPixel(left + 10, (int) cy));
        // Once locked the border is not drawn, so the edge column is red, and touches on the
        // sticker are refused.
        a.stickerView.setLocked(true);
        // Cleared to transparent so the second draw does not mix with the first.
        shot.eraseColor(0);
        a.stickerView.draw(new Canvas(shot));
        assertEquals(Color.RED, shot.getPixel(left, (int) cy));
        assertFalse(drag(a.stickerView, cx + 30, cy, cx, cy));
    }

    @Test
    public void draggingPhotoMovesIt() {
        View frame = a.findViewById(R.id.frame_layout);
        // Dragging from (50, 50) to (80, 90) should translate the photo's matrix by the finger's
        // movement, (30, 40).
        drag(frame, 50, 50, 80, 90);
        float[] m = new float[9];
        a.galleryImage.getImageMatrix().getValues(m);
        assertEquals(30f, m[Matrix.MTRANS_X], 0.01f);
        assertEquals(40f, m[Matrix.MTRANS_Y], 0.01f);
    }

    /**
     * The folder the editor is expected to save into, under the public Pictures directory.
     */
    static File saveDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Magazine Photo HappyNewYear_Photo_Frame_Frame");
    }

    @Test
    public void noFrameClosesEditor() {
        // Without a frame bitmap the editor should finish itself during setup.
        NewYearFramePhotoFrameActivity.frameBitmap = null;
        assertTrue(Robolectric.buildActivity(NewYearEditPhotoFrameImageActivity.class).setup().get().isFinishing());
    }

    @Test
    public void saveTakesAFreeNameAndFailedWriteStaysHere() throws Exception {
        File dir = saveDir();
        dir.mkdirs();
        // Names Image-1 to Image-9999 are all taken, so the only free one in that range is
        // Image-0.jpg, which the save is expected to use.
        for (int n = 1; n < 10000; n++)
            new File(dir, "Image-" + n + ".jpg").createNewFile();
        a.findViewById(R.id.save).performClick();
        assertEquals(new File(dir, "Image-0.jpg").getPath(), TempImageHolder.imagePath);
        // Gives the save's timer thread time to start the next screen, then drops that start so it
        // is not seen by the check below.
        Thread.sleep(100);
        shadowOf(a).clearNextStartedActivities();
        // Empties the folder and puts a plain file at its path, so writing into it fails.
        for (File f : dir.listFiles())
            f.delete();
        dir.delete();
        dir.createNewFile(); // a file where the folder goes: the write fails
        a.findViewById(R.id.save).performClick();
        // A failed write shows this toast and, after the same wait, starts no screen.
        assertEquals("Unable to save image", ShadowToast.getTextOfLatestToast());
        Thread.sleep(100);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void saveWritesFrameAreaJpegAndOpensSaveScreen() throws Exception {
        a.findViewById(R.id.save).performClick();
        File file = new File(TempImageHolder.imagePath);
        assertEquals(saveDir(), file.getParentFile());
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Reads only the JPEG header for size and type, without decoding pixels.
        o.inJustDecodeBounds = true;
        byte[] jpeg = Files.readAllBytes(file.toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, o);
        assertEquals("image/jpeg", o.outMimeType);
        // A file as wide and tall as frameLayout shows the saved picture is the frame area.
        assertEquals(a.frameLayout.getWidth(), o.outWidth);
        assertEquals(a.frameLayout.getHeight(), o.outHeight);
        Intent next = null; // started from the save's Timer thread
        // Polls up to 300 × 10 ms, about 3 s, for the start.
        for (int k = 0; k < 300 && (next = shadowOf(a).getNextStartedActivity()) == null; k++)
            Thread.sleep(10);
        assertEquals(NewYearSavePhotoFrameImageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backAsksCancelKeepsOkFinishes() throws Exception {
        // Back opens a confirm dialog; Cancel dismisses it and keeps the editor open.
        a.onBackPressed();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_cancel).performClick();
        idle();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        idle();
        // OK then finishes the editor; the loop waits up to about 3 s for that.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        for (int k = 0; k < 300 && !a.isFinishing(); k++)
            Thread.sleep(10);
        assertTrue(a.isFinishing());
    }
}
