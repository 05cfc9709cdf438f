package app.promo;

import com.bramerel.editor.happynewyearphotoframe.R;

/** The promo code's names for the app's styles. */
public class Styles {
    public static final int UserDialog = R.style.UserDialog;
}
