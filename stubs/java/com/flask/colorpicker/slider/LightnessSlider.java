package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

// Stand-in for the colour picker library's lightness slider: a bar from black to the colour.
public class LightnessSlider extends View {
    public ColorPickerView colorPicker;
    public int color = Color.WHITE;
    public float value = 1f;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LightnessSlider(Context context) {
        super(context);
    }

    public void setColor(int c) {
        color = c;
        value = valueOf(c);
        invalidate();
    }

    // the slider's value for a colour
    public float valueOf(int c) {
        float[] hsv = new float[3];
        Color.colorToHSV(c, hsv);
        return hsv[2];
    }

    // the colour at the bar's left or right end
    public int endColor(int c, boolean right) {
        float[] hsv = new float[3];
        Color.colorToHSV(c, hsv);
        hsv[2] = right ? 1f : 0f;
        return Color.HSVToColor(hsv);
    }

    public void onValueChanged(float value) {
        colorPicker.setLightness(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth(), height = getHeight();
        paint.setShader(new LinearGradient(0, 0, width, 0, endColor(color, false), endColor(color, true), Shader.TileMode.CLAMP));
        canvas.drawRect(0, height / 4, width, height * 3 / 4, paint);
        paint.setShader(null);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(value * width, height / 2, height / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colorPicker != null && getWidth() > 0) {
            onValueChanged(Math.max(0f, Math.min(1f, event.getX() / getWidth())));
        }
        return true;
    }
}
