package b.c.a;

// Stand-in for the colour picker library's layout names.
public final class h {
    public static final int picker_edit = R.layout.picker_edit;
    public static final int color_preview = R.layout.color_preview;
    public static final int color_selector = R.layout.color_selector;
}
