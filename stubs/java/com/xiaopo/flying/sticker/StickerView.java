package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.frame.editor.tools.gestures.ImageTouchListener;

// Stand-in for the sticker library's view: draws its stickers over what lies beneath; a touch picks the
// top sticker under the finger, one finger drags it, two scale it; locked, no border and no touches.
public class StickerView extends View {
    public List<Sticker> stickers = new ArrayList<Sticker>();
    public Sticker selected;
    public boolean locked;
    public Paint border = new Paint();
    public ImageTouchListener gesture = new ImageTouchListener();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3);
        border.setColor(Color.WHITE);
    }

    /** Adds a sticker in the middle of the view. */
    public void addSticker(Sticker sticker) {
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            if (sticker == selected && !locked)
                canvas.drawRect(0, 0, sticker.getWidth(), sticker.getHeight(), border);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked)
            return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            selected = null;
            for (Sticker sticker : stickers)
                if (sticker.contains(event.getX(), event.getY()))
                    selected = sticker;
            invalidate();
        }
        // With no sticker under the finger the touch goes on to the views beneath.
        if (selected == null)
            return false;
        gesture.move(event, selected.matrix);
        invalidate();
        return true;
    }
}
