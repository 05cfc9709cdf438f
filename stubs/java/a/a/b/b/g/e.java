package a.a.b.b.g;

// Stand-in for the support library's helper class: picker renderer, colour as hex.
public class e {
    public static b.c.a.k.c_2 a(b.c.a.c_2.c_3 type) {
        return new b.c.a.k.c_2();
    }

    public static String a(int color, boolean withAlpha) {
        return withAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
