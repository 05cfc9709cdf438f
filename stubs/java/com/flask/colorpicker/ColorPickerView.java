/*
 * Only FLOWER exists in WHEEL_TYPE here, while the library also offers CIRCLE.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

// Stand-in for the colour picker library's wheel view: dots with hue round the centre, saturation outwards.
public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER }

    public ColorWheelRenderer renderer;
    public int density = 10;
    public List<float[]> dots = new ArrayList<float[]>();
    public float[] hsv = {0f, 0f, 1f};
    public float alpha = 1f;
    public List<OnColorSelectedListener> listeners = new ArrayList<OnColorSelectedListener>();
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public EditText colorEdit;
    public LinearLayout previewRow;
    public Integer[] colors = {null};
    public int index;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(ColorWheelRenderer r) {
        renderer = r;
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    public void setDensity(int d) {
        density = d;
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    public void setInitialColors(Integer[] initialColors, int selection) {
        colors = initialColors;
        index = selection;
        if (colors[index] != null) {
            Color.colorToHSV(colors[index], hsv);
            alpha = Color.alpha(colors[index]) / 255f;
        }
        invalidate();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        slider.colorPicker = this;
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.colorPicker = this;
    }

    /**
     * This only stores the edit box, so typed text never changes the colour here, unlike the
     * library, which listens to the text and parses it.
     */
    public void setColorEdit(EditText edit) {
        colorEdit = edit;
    }

    public void setColorPreview(LinearLayout row, Integer selection) {
        previewRow = row;
        index = selection;
    }

    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(alpha * 255), hsv);
    }

    public void setLightness(float lightness) {
        hsv[2] = lightness;
        changed();
    }

    public void setAlphaValue(float newAlpha) {
        alpha = newAlpha;
        changed();
    }

    public void changed() {
        int color = getSelectedColor();
        colors[index] = color;
        if (lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(color);
        }
        if (colorEdit != null) {
            colorEdit.setText(Utils.getHexString(color, alphaSlider != null));
        }
        if (previewRow != null && index < previewRow.getChildCount()) {
            ((ImageView) previewRow.getChildAt(index).findViewById(R.id.image_preview))
                    .setImageDrawable(new ColorDrawable(color));
        }
        for (OnColorSelectedListener listener : listeners) {
            listener.onColorSelected(color);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(widthSpec);
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (renderer != null) {
            dots = renderer.dots(density, w, h);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer != null) {
            renderer.draw(canvas, this);
        }
    }

    // selects the dot under the touch
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] nearest = null;
        float best = Float.MAX_VALUE;
        for (float[] dot : dots) {
            float dx = dot[0] - event.getX(), dy = dot[1] - event.getY();
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = dot;
            }
        }
        if (nearest != null && best <= 4 * nearest[2] * nearest[2]) {
            hsv[0] = nearest[3];
            hsv[1] = nearest[4];
            changed();
        }
        return true;
    }
}
