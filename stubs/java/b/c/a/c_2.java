package b.c.a;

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

// Stand-in for the colour picker library's wheel view: dots with hue round the centre, saturation outwards.
public class c_2 extends View {
    public enum c_3 { FLOWER }

    public b.c.a.k.c_2 renderer;
    public int density = 10;
    public List<float[]> dots = new ArrayList<float[]>();
    public float[] hsv = {0f, 0f, 1f};
    public float alpha = 1f;
    public List<e> listeners = new ArrayList<e>();
    public b.c.a.l.c_2 lightnessSlider;
    public b.c.a.l.b_2 alphaSlider;
    public EditText colorEdit;
    public LinearLayout previewRow;
    public Integer[] colors = {null};
    public int index;

    public c_2(Context context) {
        super(context);
    }

    public void setRenderer(b.c.a.k.c_2 r) {
        renderer = r;
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    public void setDensity(int d) {
        density = d;
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    public void a(e listener) {
        listeners.add(listener);
    }

    public void a(Integer[] initialColors, int selection) {
        colors = initialColors;
        index = selection;
        if (colors[index] != null) {
            Color.colorToHSV(colors[index], hsv);
            alpha = Color.alpha(colors[index]) / 255f;
        }
        invalidate();
    }

    public void setLightnessSlider(b.c.a.l.c_2 slider) {
        lightnessSlider = slider;
        slider.w = this;
    }

    public void setAlphaSlider(b.c.a.l.b_2 slider) {
        alphaSlider = slider;
        slider.w = this;
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
    }

    public void a(LinearLayout row, Integer selection) {
        previewRow = row;
        index = selection;
    }

    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(alpha * 255), hsv);
    }

    // from the sliders
    public void a(float lightness, float newAlpha) {
        hsv[2] = lightness;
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
            colorEdit.setText(a.a.b.b.g.e.a(color, alphaSlider != null));
        }
        if (previewRow != null && index < previewRow.getChildCount()) {
            ((ImageView) previewRow.getChildAt(index).findViewById(g.image_preview))
                    .setImageDrawable(new ColorDrawable(color));
        }
        for (e listener : listeners) {
            listener.a(color);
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
            dots = renderer.a(density, w, h);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer != null) {
            renderer.a(canvas, this);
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
