/*
 * On a tap, loads the font file named at fontNames[position] from the app's assets and stores it
 * in FontAdapter.selectedTypeface. It then applies the font at once to the sticker activity's
 * static previewTextView, which must already be set before any tap.
 */
package app.frame.fonts;

import android.graphics.Typeface;
import android.view.View;

import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_TextSticker.NewYearTextPhotoFrameStickerActivity;

public class FontClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;

    public FontClickListener(FontAdapter fontAdapter, int i) {
        adapter = fontAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        String str = FontAdapter.fontNames[position];
        System.out.println("font==" + str);

        FontAdapter.selectedTypeface = Typeface.createFromAsset(adapter.context.getAssets(), str);
        NewYearTextPhotoFrameStickerActivity.previewTextView.setTypeface(FontAdapter.selectedTypeface);

    }
}
