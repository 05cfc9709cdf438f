/*
 * A concrete class that lays out and paints the dots itself, whereas in the library
 * ColorWheelRenderer is an interface implemented by the flower and simple renderers.
 */
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import com.flask.colorpicker.ColorPickerView;

// Stand-in for the colour picker library's flower renderer: lays out and draws the wheel's dots.
public class ColorWheelRenderer {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // density rings of dots, hue by angle and saturation by ring; each dot is x, y, radius, hue, saturation
    public List<float[]> dots(int density, int width, int height) {
        List<float[]> dots = new ArrayList<float[]>();
        int rings = Math.max(density, 2) - 1;
        float step = Math.min(width, height) / 2f / (rings + 0.5f);
        for (int ring = 0; ring <= rings; ring++) {
            int count = Math.max(1, Math.round(2 * (float) Math.PI * ring));
            for (int k = 0; k < count; k++) {
                double angle = 2 * Math.PI * k / count;
                dots.add(new float[]{width / 2f + (float) (ring * step * Math.cos(angle)),
                        height / 2f + (float) (ring * step * Math.sin(angle)),
                        step * 0.45f, (float) Math.toDegrees(angle), ring / (float) rings});
            }
        }
        return dots;
    }

    public void draw(Canvas canvas, ColorPickerView wheel) {
        float[] hsv = {0f, 0f, wheel.hsv[2]};
        for (float[] dot : wheel.dots) {
            hsv[0] = dot[3];
            hsv[1] = dot[4];
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.HSVToColor(hsv));
            canvas.drawCircle(dot[0], dot[1], dot[2], paint);
            if (dot[3] == wheel.hsv[0] && dot[4] == wheel.hsv[1]) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3f);
                paint.setColor(wheel.hsv[2] < 0.5f ? Color.WHITE : Color.BLACK);
                canvas.drawCircle(dot[0], dot[1], dot[2] * 1.3f, paint);
            }
        }
    }
}
