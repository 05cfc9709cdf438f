package b.c.a.j;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;

// Stand-in for the colour picker library's dialog builder: the dialog, its wheel and options.
public class c_2 {
    public AlertDialog.Builder a;
    public LinearLayout b_4;
    public b.c.a.c_2 c;
    public b.c.a.l.c_2 d;
    public b.c.a.l.b_2 e;
    public EditText f_2;
    public LinearLayout g;
    // whether to add the lightness slider, alpha slider, hex field and preview row
    public boolean h = true, i = true, j, k;
    public int l = 1;
    public Integer[] n = {Color.WHITE};

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        b_4 = new LinearLayout(context);
        b_4.setOrientation(LinearLayout.VERTICAL);
        c = new b.c.a.c_2(context);
        b_4.addView(c, new LinearLayout.LayoutParams(-1, -2));
        a.setView(b_4);
    }

    public static int a(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    public int a(Integer[] colors) {
        return colors[b(colors)];
    }

    // index of the last colour set
    public Integer b(Integer[] colors) {
        int index = 0;
        while (index + 1 < colors.length && colors[index + 1] != null) {
            index++;
        }
        return index;
    }
}
