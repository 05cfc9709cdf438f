package adstandin;

import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/** Switch of the ad network stand-ins: false = every load answers no fill, true = a blank ad. Only tests and the start (RunApp) set it. */
public class AdStandIn {
    public static boolean fill;

    /** An ad load waiting for its answer. */
    public interface Load {
        void answer(boolean filled);
    }

    /** Answers the load later on the main looper, never inside the load call. */
    public static void load(final Load load) {
        final boolean filled = fill;
        post(new Runnable() {
            public void run() {
                load.answer(filled);
            }
        });
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A Facebook ad's answer to its listener, if it has one. */
    public static void tell(Ad ad, AdListener listener, boolean filled) {
        if (listener == null) {
            return;
        }
        if (filled) {
            listener.onAdLoaded(ad);
        } else {
            listener.onError(ad, AdError.NO_FILL);
        }
    }
}
