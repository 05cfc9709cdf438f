package b.d.b.a.a;

/** Stand-in for Google Mobile Ads' AdListener: a(int) failed, d() loaded, a() closed. */
public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
