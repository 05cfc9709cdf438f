package b.d.b.a.a;

import android.content.Context;
import android.view.View;

/** Stand-in for Google Mobile Ads' banner AdView: a plain view that stays empty. */
public class f extends View {
    public e adSize;
    public String adUnitId;

    public f(Context context) {
        super(context);
    }

    public void setAdSize(e size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    // No listener can be set on this banner, so a no-fill answer has no one to tell.
    public void a(d_2 request) {
    }
}
