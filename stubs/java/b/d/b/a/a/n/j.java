package b.d.b.a.a.n;

import b.d.b.a.a.k;

/** Stand-in for Google Mobile Ads' UnifiedNativeAd; b_2 is its loaded listener. */
public abstract class j {
    public abstract k f();

    /** Body. */
    public abstract String a();

    /** Call to action. */
    public abstract String b();

    /** Headline. */
    public abstract String c();

    /** Price. */
    public abstract String d();

    /** Store. */
    public abstract String e();

    public interface b_2 {
        void a(j nativeAd);
    }
}
