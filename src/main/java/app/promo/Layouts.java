package app.promo;

import com.bramerel.editor.happynewyearphotoframe.R;

/** The promo code's names for the app's layouts. */
public class Layouts {
    public static final int fb_native = R.layout.fb_native;
    public static final int google_native = R.layout.google_native;
    public static final int update_layout = R.layout.update_layout;
    public static final int dialog_internet = R.layout.dialog_internet;
}
