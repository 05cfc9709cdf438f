package b.c.a;

// Stand-in for the colour picker library's dimension names.
public final class f {
    public static final int default_slider_height = R.dimen.default_slider_height;
}
