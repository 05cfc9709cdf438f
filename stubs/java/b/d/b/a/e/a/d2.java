package b.d.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

import b.d.b.a.a.k;
import b.d.b.a.a.n.j;

/** Stand-in for Google Mobile Ads' unified native ad: blank, with empty texts and no images. */
public class d2 extends j {
    public List<b.d.b.a.a.n.b_2.b_3> b_4 = new ArrayList<>();
    /** Icon; none. */
    public b.d.b.a.a.n.b_2.b_3 c;
    public k videoController = new k();

    public k f() {
        return videoController;
    }

    public String a() {
        return "";
    }

    public String b() {
        return "";
    }

    public String c() {
        return "";
    }

    public String d() {
        return "";
    }

    public String e() {
        return "";
    }
}
