package b.d.b.a.a;

/** Stand-in for Google Mobile Ads' AdSize; k is the banner size. */
public class e {
    public static final e k = new e();
}
