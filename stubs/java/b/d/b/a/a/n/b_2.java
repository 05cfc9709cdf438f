package b.d.b.a.a.n;

import android.graphics.drawable.Drawable;

/** Stand-in for Google Mobile Ads' NativeAd; b_3 is its image. */
public class b_2 {
    public static class b_3 {
        public Drawable b_4;

        public Drawable a() {
            return b_4;
        }
    }
}
