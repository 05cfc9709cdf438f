package b.c.a.j;

import android.content.DialogInterface;

// Stand-in for the colour picker library's OK listener.
public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
