package b.d.b.a.e.a;

import b.d.b.a.a.b_2;

/** Stand-in for Google Mobile Ads' wrapper of an AdListener. */
public class dv1 {
    public final b_2 a;

    public dv1(b_2 listener) {
        a = listener;
    }
}
