package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

// Stand-in for the sticker library's sticker: something of a given size, placed on the view by a matrix.
public abstract class Sticker {
    public Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws in the sticker's own coordinates, (0,0) to (width,height). */
    public abstract void draw(Canvas canvas);

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
