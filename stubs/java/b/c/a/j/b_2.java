package b.c.a.j;

import android.content.DialogInterface;

// Stand-in for the colour picker library's OK button: hands the wheel's selected colour on.
public class b_2 implements DialogInterface.OnClickListener {
    public c_2 a;
    public a_2 b;

    public b_2(c_2 builder, a_2 listener) {
        a = builder;
        b = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        b.a(dialog, a.c.getSelectedColor(), a.c.colors);
    }
}
