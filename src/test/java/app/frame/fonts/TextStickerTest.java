/*
 * Drives the text sticker screen under Robolectric. setUp resets shared statics, builds the editor
 * with a frame, taps its text button and builds the text screen from the intent that button
 * started. Each test types text, picks a font or a wheel colour, then checks the preview or the
 * sticker that Done adds to the editor's sticker list.
 */
package app.frame.fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Frame.NewYearFramePhotoFrameActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.NewYearEditPhotoFrameImageActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_TextSticker.NewYearTextPhotoFrameStickerActivity;
import com.bramerel.editor.happynewyearphotoframe.R;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import adstandin.AdStandIn;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
    NewYearTextPhotoFrameStickerActivity screen;
    List<?> stickers;

    @Before
    public void setUp() {
        // These statics outlive each test, so they are reset to keep tests independent; with fill
        // off, ad slots stay empty.
        AdStandIn.fill = false;
        NewYearTextPhotoFrameStickerActivity.textColor = 0;
        FontAdapter.selectedTypeface = null;
        NewYearFramePhotoFrameActivity.frameBitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        NewYearEditPhotoFrameImageActivity editor =
                Robolectric.buildActivity(NewYearEditPhotoFrameImageActivity.class).setup().get();
        // Captured before the text screen opens, so the sticker Done adds appears in this list.
        stickers = NewYearEditPhotoFrameImageActivity.stickerView.stickers;
        editor.findViewById(R.id.text_sticker).performClick();
        // The text screen is built from the intent the editor's text button started, as the app
        // would launch it.
        screen = Robolectric.buildActivity(NewYearTextPhotoFrameStickerActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    /**
     * Runs what is queued on the main looper; the picker dialog appears only after this.
     */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void type(String text) {
        ((EditText) screen.findViewById(R.id.edittext)).setText(text);
    }

    TextView preview() {
        return (TextView) screen.findViewById(R.id.textview);
    }

    void touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    // opens the picker and touches the wheel's right edge: hue 0 at full saturation
    AlertDialog pickRed() {
        screen.findViewById(R.id.color_picker).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's content is a LinearLayout whose first child is the colour wheel and whose
        // second is the lightness slider.
        View wheel = ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0);
        // A zero width would mean the wheel was never laid out and the touch would land nowhere.
        assertTrue(wheel.getWidth() > 0);
        // 0.97 keeps the touch just inside the edge; the touch is a down and an up at one point.
        touch(wheel, wheel.getWidth() * 0.97f, wheel.getHeight() / 2f);
        return dialog;
    }

    void ok(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    void tapFourthFont() {
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // Position 3 is the fourth font; its holder exists only for items the grid has laid out.
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.galleryImage).performClick();
    }

    void done() {
        screen.findViewById(R.id.done).performClick();
    }

    @Test
    public void typingShowsTextInPreview() {
        type("Happy 2027");
        assertEquals("Happy 2027", preview().getText().toString());
    }

    @Test
    public void fourthFontSetsFasterOne() {
        tapFourthFont();
        // Robolectric's typeface shadow reports the font file the typeface was made from.
        assertEquals("faster_one.ttf", shadowOf(preview().getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void wheelTouchAndOkColourPreview() {
        ok(pickRed(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.RED, preview().getCurrentTextColor());
    }

    @Test
    public void lightnessDarkensAndCancelKeepsColour() {
        AlertDialog dialog = pickRed();
        View slider = ((LinearLayout) shadowOf(dialog).getView()).getChildAt(1);
        touch(slider, slider.getWidth() / 2f, 1);
        ok(dialog, DialogInterface.BUTTON_POSITIVE);
        int darker = preview().getCurrentTextColor();
        // Red ends between 100 and 150; masking with 0xFF00FFFF keeps alpha, green and blue, which
        // must be 255, 0 and 0.
        assertTrue(Color.red(darker) > 100 && Color.red(darker) < 150);
        assertEquals(0xFF000000, darker & 0xFF00FFFF);

        // Cancelling a new red pick keeps the darker colour, and typing re-renders the preview
        // without changing it.
        ok(pickRed(), DialogInterface.BUTTON_NEGATIVE);
        type("Happy");
        assertEquals(darker, preview().getCurrentTextColor());
    }

    @Test
    public void doneAddsStickerWithTextColourAndFont() {
        type("Happy 2027");
        tapFourthFont();
        ok(pickRed(), DialogInterface.BUTTON_POSITIVE);
        done();
        assertEquals(1, stickers.size());
        TextSticker sticker = (TextSticker) stickers.get(0);
        assertEquals("Happy 2027", sticker.text);
        assertEquals(Color.RED, sticker.textPaint.getColor());
        assertSame(preview().getTypeface(), sticker.textPaint.getTypeface());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tooLongTextIsCutWithEllipsisInBlack() {
        StringBuilder text = new StringBuilder();
        for (int n = 0; n < 20; n++) {
            // Twenty lines of eleven characters each, 220 in all.
            text.append("Happy 2027\n");
        }
        type(text.toString());
        done();
        TextSticker sticker = (TextSticker) stickers.get(0);
        assertTrue(sticker.text.endsWith("\u2026"));
        assertTrue(sticker.text.length() < text.length());
        // The text size is at the minimum and the cut text ends in an ellipsis; with no colour
        // picked, the text is black.
        assertEquals(sticker.minTextSizePixels, sticker.textPaint.getTextSize(), 0.01f);
        assertEquals(Color.BLACK, sticker.textPaint.getColor());
    }

    @Test
    public void doneWithNoTextAddsNothing() {
        done();
        // Empty text adds no sticker, yet Done still closes the screen.
        assertEquals(0, stickers.size());
        assertTrue(screen.isFinishing());
    }
}
