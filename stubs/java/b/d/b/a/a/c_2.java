package b.d.b.a.a;

import android.content.Context;

import adstandin.AdStandIn;
import b.d.b.a.e.a.d2;
import b.d.b.a.e.a.iw1;

/** Stand-in for Google Mobile Ads' AdLoader (native ads): a filled ad is blank. */
public class c_2 implements AdStandIn.Load {
    public final iw1 builder;

    public c_2(Context context, iw1 builder) {
        this.builder = builder;
    }

    public void a(d_2 request) {
        AdStandIn.load(this);
    }

    public void answer(boolean filled) {
        if (filled) {
            builder.loadedListener.a.a(new d2());
        } else {
            builder.adListener.a.a(3);
        }
    }
}
