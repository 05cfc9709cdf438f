/*
 * Lets the user type a caption, choose a font from a three-column grid and a color from a wheel
 * dialog, then turns the result into a TextSticker for the photo editor. Typed text is copied into
 * previewTextView as it changes. The dialog's chosen color is kept in the static textColor, which
 * both the preview and the done button read. On done, the sticker gets the color (black when none
 * was picked), the font held in FontAdapter.selectedTypeface, centered alignment and a text size
 * fitted to its bounds, and is then added to the editor's sticker view. The color dialog is built
 * by hand from ColorPickerDialogBuilder's fields before it is shown.
 */
package com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_TextSticker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.frame.fonts.FontAdapter;
import app.promo.NativeAdLoader;

import com.facebook.ads.NativeAdLayout;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.builder.PositiveButtonListener;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.xiaopo.flying.sticker.TextSticker;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.NewYearEditPhotoFrameImageActivity;
import com.bramerel.editor.happynewyearphotoframe.R;

/**
 * The static fields are shared by every instance, and each onCreate points the view fields at the
 * newest layout.
 */
public class NewYearTextPhotoFrameStickerActivity extends AppCompatActivity {
    public static TextView previewTextView;
    public static EditText inputEditText;
    /**
     * Zero means no color has been chosen, both here and in the done handler. A chosen color of
     * exactly 0, fully transparent black, is treated the same as no choice. onCreate never resets
     * this field, so a color picked on an earlier visit carries over to the next one.
     */
    public static int textColor;
    public FontAdapter fontAdapter;
    public RecyclerView recyclerView;
    public ImageView button;
    public ImageView colorPickerButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happynewyear_photo_frame_text_sticker);

        button = (ImageView) findViewById(R.id.done);
        previewTextView = (TextView) findViewById(R.id.textview);
        inputEditText = (EditText) findViewById(R.id.edittext);
        colorPickerButton = (ImageView) findViewById(R.id.color_picker);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Lays out the font list three items per row.
        GridLayoutManager my_grid_layout = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(my_grid_layout);

        fontAdapter = new FontAdapter( this);
        recyclerView.setAdapter(fontAdapter);

        // Passes both the Google and the Facebook banner containers to NativeAdLoader.
        NativeAdLoader.loadFacebookNative(NewYearTextPhotoFrameStickerActivity.this,(FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));



        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                // Reads the whole field rather than using charSequence, so the preview always
                // shows the full current text.
                previewTextView.setText(inputEditText.getText().toString());
                // When no color has been chosen, the preview keeps the text color it has from the
                // layout.
                if (textColor != 0) {
                    previewTextView.setTextColor(textColor);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }


        });


        // Builds and hands off a sticker only when the field has text; with empty text the screen
        // just closes.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputEditText.getText().toString();
                if (!TextUtils.isEmpty(text) && inputEditText != null) {

                    TextSticker sticker = new TextSticker(NewYearTextPhotoFrameStickerActivity.this);
                    sticker.text = text;
                    // The fallback only covers an unset color. For example, textColor 0 becomes
                    // R.color.black, while any chosen color is used as is.
                    int textColors =textColor;
                    if (textColor == 0) {
                        textColors = getResources().getColor(R.color.black);
                    }
                    sticker.textPaint.setColor(textColors);

                    // With no font chosen in the grid, the sticker keeps its own default typeface.
                    if (FontAdapter.selectedTypeface != null) {
                        sticker.textPaint.setTypeface(FontAdapter.selectedTypeface);
                    }
                    sticker.alignment = Layout.Alignment.ALIGN_CENTER;

                    // shrink the text size until it fits the sticker bounds; at the minimum size, cut it off with an ellipsis
                    int availableHeight = sticker.textRect.height();
                    int availableWidth = sticker.textRect.width();
                    CharSequence stickerText = sticker.text;
                    // Sizing is skipped for empty text or zero-sized bounds, and sticker.staticLayout
                    // is then not rebuilt here.
                    if (stickerText != null && stickerText.length() > 0 && availableHeight > 0 && availableWidth > 0) {
                        // Fitting starts from the sticker's largest allowed size. A maximum of
                        // zero or less skips all sizing.
                        float textSize = sticker.maxTextSizePixels;
                        if (!(textSize <= 0.0F)) {
                            // Measures the text wrapped to availableWidth at the trial size, for
                            // comparison with availableHeight.
                            int textHeight = sticker.getTextHeightPixels(stickerText, availableWidth, textSize);
                            // Shrinks in steps of 2 and never goes below sticker.minTextSizePixels.
                            // For example, starting at 24 with a minimum of 12, it tries 22, 20
                            // and so on down to 12.
                            while (textHeight > availableHeight && textSize > sticker.minTextSizePixels) {
                                // The clamp lets the last step land exactly on the minimum. For
                                // example, from 23 with a minimum of 12 the sizes are 21, 19, and
                                // so on to 13, then 12 instead of 11.
                                textSize = Math.max(textSize - 2.0F, sticker.minTextSizePixels);
                                textHeight = sticker.getTextHeightPixels(stickerText, availableWidth, textSize);
                            }
                            // Exact equality works because the clamp above sets textSize to
                            // exactly minTextSizePixels. Truncation happens only when even the
                            // smallest size is too tall.
                            if (textSize == sticker.minTextSizePixels && textHeight > availableHeight) {
                                // A copy is measured so the sticker's own paint keeps its size
                                // until the final size is set below.
                                TextPaint measurePaint = new TextPaint(sticker.textPaint);
                                measurePaint.setTextSize(textSize);
                                StaticLayout measureLayout = new StaticLayout(stickerText, measurePaint, availableWidth,
                                        Layout.Alignment.ALIGN_NORMAL, sticker.lineSpacingMultiplier, sticker.lineSpacingExtra, false);
                                if (measureLayout.getLineCount() > 0) {
                                    int lastLine = measureLayout.getLineForVertical(availableHeight) - 1;
                                    // When not even the first line fits, lastLine is -1 and the
                                    // text is left whole.
                                    if (lastLine >= 0) {
                                        int lineStart = measureLayout.getLineStart(lastLine);
                                        int lineEnd = measureLayout.getLineEnd(lastLine);
                                        float lineWidth = measureLayout.getLineWidth(lastLine);
                                        // Reserves the width of the ellipsis character at the end
                                        // of the last kept line.
                                        float ellipsisWidth = measurePaint.measureText("\u2026");
                                        // Drops one character at a time from the end of the last
                                        // kept line until that line plus the ellipsis fits the
                                        // width.
                                        while (availableWidth < lineWidth + ellipsisWidth) {
                                            lineEnd--;
                                            lineWidth = measurePaint.measureText(stickerText.subSequence(lineStart, lineEnd).toString());
                                        }
                                        // Keeps everything up to the trimmed end of the last kept
                                        // line and drops all lines below it.
                                        sticker.text = stickerText.subSequence(0, lineEnd) + "\u2026";
                                    }
                                }
                            }
                            // Applies the final size to the sticker's own paint. The layout is
                            // then rebuilt from the text, which may now be truncated, at the same
                            // width used for measuring.
                            sticker.textPaint.setTextSize(textSize);
                            sticker.staticLayout = new StaticLayout(sticker.text, sticker.textPaint, sticker.textRect.width(), sticker.alignment, sticker.lineSpacingMultiplier, sticker.lineSpacingExtra, true);
                        }
                    }

                    // Hands the sticker to the editor's static stickerView, which is null when the
                    // process was restarted on this screen.
                    if (NewYearEditPhotoFrameImageActivity.stickerView != null)
                        NewYearEditPhotoFrameImageActivity.stickerView.addSticker(sticker);
                    finish();


                }
                finish();

            }
        });


        // Opens a color wheel dialog. Only its OK button changes the text color.
        colorPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorPickerDialogBuilder colorPicker = new ColorPickerDialogBuilder(NewYearTextPhotoFrameStickerActivity.this);
                colorPicker.builder.setTitle("Choose color");
                colorPicker.colorPickerView.setRenderer(
                        ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.FLOWER));
                colorPicker.colorPickerView.setDensity(12);
                // Colors picked on the wheel do nothing until OK is pressed.
                colorPicker.colorPickerView.addOnColorSelectedListener(new OnColorSelectedListener() {
                    public void onColorSelected(int selectedColor) {
                    }
                });
                // The confirmed color recolors the preview right away and is stored in textColor
                // for later typing and for the done button.
                ColorPickerClickListener okListener = new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        previewTextView.setTextColor(selectedColor);
                        textColor = selectedColor;

                    }
                };
                colorPicker.builder.setPositiveButton("ok", new PositiveButtonListener(colorPicker, okListener));
                // Cancel only closes the dialog, so textColor keeps whatever it held before.
                DialogInterface.OnClickListener dismiss = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                };


                colorPicker.builder.setNegativeButton("cancel", dismiss);

                // fill the dialog: initial colors, then the optional sliders, hex edit field and preview row
                Context context = colorPicker.builder.getContext();
                // Sets the wheel's starting colors before any slider, edit field or preview is
                // attached.
                colorPicker.colorPickerView.setInitialColors(colorPicker.initialColor,
                        colorPicker.getStartOffset(colorPicker.initialColor));
                if (colorPicker.isLightnessSliderEnabled) {
                    // Each slider spans the dialog width.
                    LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
                    // Connects the slider to the wheel and starts it at the same color as the
                    // wheel.
                    colorPicker.lightnessSlider = new LightnessSlider(context);
                    colorPicker.lightnessSlider.setLayoutParams(sliderParams);
                    colorPicker.pickerContainer.addView(colorPicker.lightnessSlider);
                    colorPicker.colorPickerView.setLightnessSlider(colorPicker.lightnessSlider);
                    colorPicker.lightnessSlider.setColor(colorPicker.getStartColor(colorPicker.initialColor));
                }
                if (colorPicker.isAlphaSliderEnabled) {
                    LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
                    colorPicker.alphaSlider = new AlphaSlider(context);
                    colorPicker.alphaSlider.setLayoutParams(sliderParams);
                    colorPicker.pickerContainer.addView(colorPicker.alphaSlider);
                    colorPicker.colorPickerView.setAlphaSlider(colorPicker.alphaSlider);
                    colorPicker.alphaSlider.setColor(colorPicker.getStartColor(colorPicker.initialColor));
                }
                if (colorPicker.isColorEditEnabled) {
                    LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The hex edit field starts hidden and is added below the sliders that were
                    // added above.
                    colorPicker.colorEdit = (EditText) View.inflate(context, R.layout.picker_edit, null);
                    colorPicker.colorEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                    colorPicker.colorEdit.setSingleLine();
                    colorPicker.colorEdit.setVisibility(View.GONE);
                    // The limit is two characters longer when colorPicker.isAlphaSliderEnabled adds the
                    // alpha slider, which leaves room for the extra alpha digits.
                    int maxLength = colorPicker.isAlphaSliderEnabled ? 9 : 7;
                    colorPicker.colorEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                    colorPicker.pickerContainer.addView(colorPicker.colorEdit, editParams);
                    // Fills the field with the starting color, written with alpha digits only when
                    // the alpha slider is on.
                    colorPicker.colorEdit.setText(Utils.getHexString(colorPicker.getStartColor(colorPicker.initialColor),
                            colorPicker.isAlphaSliderEnabled));
                    colorPicker.colorPickerView.setColorEdit(colorPicker.colorEdit);
                }
                if (colorPicker.isPreviewEnabled) {
                    colorPicker.colorPreview = (LinearLayout) View.inflate(context, R.layout.color_preview, null);
                    colorPicker.colorPreview.setVisibility(View.GONE);
                    colorPicker.pickerContainer.addView(colorPicker.colorPreview);
                    if (colorPicker.initialColor.length != 0) {
                        // Stops at the first null entry or after colorPicker.pickerCount entries,
                        // whichever comes first.
                        for (int index = 0; index < colorPicker.initialColor.length && index < colorPicker.pickerCount
                                && colorPicker.initialColor[index] != null; index++) {
                            // Inflates one swatch per starting color, each showing that color.
                            LinearLayout selector = (LinearLayout) View.inflate(context, R.layout.color_selector, null);
                            ((ImageView) selector.findViewById(R.id.image_preview))
                                    .setImageDrawable(new ColorDrawable(colorPicker.initialColor[index]));
                            colorPicker.colorPreview.addView(selector);
                        }
                    } else {
                        ((ImageView) View.inflate(context, R.layout.color_selector, null))
                                .setImageDrawable(new ColorDrawable(Color.WHITE));
                    }
                    // The row stays hidden until its entries are added, then becomes visible.
                    colorPicker.colorPreview.setVisibility(View.VISIBLE);
                    colorPicker.colorPickerView.setColorPreview(colorPicker.colorPreview,
                            colorPicker.getStartOffset(colorPicker.initialColor));
                }
                // Nothing before this line displays the dialog; create() then show() opens it with
                // every part added above.
                colorPicker.builder.create().show();
            }
        });


    }


}
