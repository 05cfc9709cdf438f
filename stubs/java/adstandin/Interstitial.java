package adstandin;

import android.util.Log;

/** Base of both networks' interstitial stand-ins: a shown ad is logged (tag AdStandIn) and closes at once. */
public abstract class Interstitial implements AdStandIn.Load {
    public boolean loaded;

    public void answer(boolean filled) {
        loaded = filled;
        tell(filled);
    }

    /** Shows the loaded ad; its closing is told later on the main looper. */
    public void showLoaded() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AdStandIn", getClass().getName() + " shown");
        AdStandIn.post(new Runnable() {
            public void run() {
                closed();
            }
        });
    }

    /** Tells the listener how the load went. */
    public abstract void tell(boolean filled);

    /** Tells the listener the shown ad closed. */
    public abstract void closed();
}
