package b.d.b.a.e.a;

import b.d.b.a.a.n.j;

/** Stand-in for Google Mobile Ads' wrapper of a native-ad-loaded listener. */
public class k2 {
    public final j.b_2 a;

    public k2(j.b_2 listener) {
        a = listener;
    }
}
