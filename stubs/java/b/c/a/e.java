package b.c.a;

// Stand-in for the colour picker library's colour-change listener.
public interface e {
    void a(int color);
}
