package b.j.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.xiaopo.flying.sticker.Sticker;

// Stand-in for the sticker library's text sticker: text laid out in the box l.
public class i extends Sticker {
    public Rect l;
    public TextPaint m = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public StaticLayout o;
    public Layout.Alignment p = Layout.Alignment.ALIGN_CENTER;
    public String q;
    /** Largest and smallest text size in pixels. */
    public float r, s;
    /** Line spacing multiplier and extra. */
    public float t = 1f, u = 0f;

    public i(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        l = new Rect(0, 0, (int) (240 * density), (int) (80 * density));
        r = 32 * density;
        s = 12 * density;
        m.setTextSize(r);
    }

    /** Height of text laid out width wide at text size size. */
    public int a(CharSequence text, int width, float size) {
        TextPaint paint = new TextPaint(m);
        paint.setTextSize(size);
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, t, u, true).getHeight();
    }

    @Override
    public int getWidth() {
        return l.width();
    }

    @Override
    public int getHeight() {
        return l.height();
    }

    @Override
    public void draw(Canvas canvas) {
        if (o == null)
            return;
        canvas.translate(0, (l.height() - o.getHeight()) / 2f);
        o.draw(canvas);
    }
}
