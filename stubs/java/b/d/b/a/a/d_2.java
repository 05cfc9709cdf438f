package b.d.b.a.a;

import android.os.Bundle;

/** Stand-in for Google Mobile Ads' AdRequest; a_2 is its builder. */
public class d_2 {
    /** The request's parameters. */
    public final Bundle a = new Bundle();

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
