package b.d.b.a.e.a;

import android.util.Log;

/** Stand-in for Google Mobile Ads' logger. */
public class nd {
    public static void c(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void d(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
