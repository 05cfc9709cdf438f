package b.d.b.a.a;

/** Stand-in for Google Mobile Ads' VideoController: the blank ads have no video. */
public class k {
    public a_2 callbacks;

    public void a(a_2 videoCallbacks) {
        callbacks = videoCallbacks;
    }

    /** Whether the ad has video. */
    public boolean a() {
        return false;
    }

    public static abstract class a_2 {
        public void a() {
        }
    }
}
