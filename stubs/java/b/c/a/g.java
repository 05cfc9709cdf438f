package b.c.a;

// Stand-in for the colour picker library's id names.
public final class g {
    public static final int image_preview = R.id.image_preview;
}
