package b.d.b.a.e.a;

import android.content.Context;

/** Stand-in for Google Mobile Ads' client: i.b_4 makes native ad loader builders. */
public class aw1 {
    public static final aw1 i = new aw1();
    public final Builders b_4 = new Builders();

    public static class Builders {
        public iw1 a(Context context, String adUnitId, g8 adapters) {
            return new iw1();
        }
    }
}
