package b.d.b.a.e.a;

/** Stand-in for Google Mobile Ads' mediation adapter creator; the stand-in has no adapters. */
public class g8 {
}
