package b.c.a.l;

import android.content.Context;
import android.graphics.Color;

// Stand-in for the colour picker library's alpha slider: a bar from clear to the opaque colour.
public class b_2 extends c_2 {
    public b_2(Context context) {
        super(context);
    }

    @Override
    public float a(int c) {
        return Color.alpha(c) / 255f;
    }

    @Override
    public int a(int c, boolean right) {
        return (c & 0xFFFFFF) | (right ? 0xFF000000 : 0);
    }

    @Override
    public void b(float value) {
        w.a(w.hsv[2], value);
    }
}
