package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

// Stand-in for the sticker library's text sticker: text laid out in the box textRect.
public class TextSticker extends Sticker {
    public Rect textRect;
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public StaticLayout staticLayout;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public String text;
    public float maxTextSizePixels, minTextSizePixels;
    public float lineSpacingMultiplier = 1f, lineSpacingExtra = 0f;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        textRect = new Rect(0, 0, (int) (240 * density), (int) (80 * density));
        maxTextSizePixels = 32 * density;
        minTextSizePixels = 12 * density;
        textPaint.setTextSize(maxTextSizePixels);
    }

    /** Height of the source laid out width wide at text size size. */
    public int getTextHeightPixels(CharSequence source, int width, float size) {
        TextPaint paint = new TextPaint(textPaint);
        paint.setTextSize(size);
        return new StaticLayout(source, paint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true).getHeight();
    }

    @Override
    public int getWidth() {
        return textRect.width();
    }

    @Override
    public int getHeight() {
        return textRect.height();
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing in this stub builds staticLayout, so draw paints nothing until a caller assigns
        // one, whereas the real sticker lays out its text itself.
        if (staticLayout == null)
            return;
        canvas.translate(0, (textRect.height() - staticLayout.getHeight()) / 2f);
        staticLayout.draw(canvas);
    }
}
