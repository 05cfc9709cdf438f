/*
 * Handles a click by dismissing the Dialog given to the constructor; the update task argument is
 * not stored.
 */
package app.promo;

import android.app.Dialog;
import android.view.View;

public class DismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissListener(UpdateChecker.UpdateCheckTask updateCheckTask, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }

}
