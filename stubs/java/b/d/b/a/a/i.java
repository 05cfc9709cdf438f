package b.d.b.a.a;

import android.content.Context;
import android.os.Bundle;

import adstandin.AdStandIn;
import adstandin.Interstitial;

/** Stand-in for Google Mobile Ads' InterstitialAd (also named com.google.android.gms.ads.InterstitialAd). */
public class i extends Interstitial {
    public final Core a_5 = new Core();
    public b_2 listener;
    public String adUnitId;

    public i(Context context) {
    }

    public void a(String id) {
        adUnitId = id;
    }

    public void a(b_2 adListener) {
        listener = adListener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    public void tell(boolean filled) {
        if (listener == null) {
            return;
        }
        if (filled) {
            listener.d();
        } else {
            listener.a(3);
        }
    }

    public void closed() {
        if (listener != null) {
            listener.a();
        }
    }

    /** The part that loads (a) and shows (c). */
    public class Core {
        public void a(Bundle request) {
            AdStandIn.load(i.this);
        }

        public void c() {
            showLoaded();
        }
    }
}
