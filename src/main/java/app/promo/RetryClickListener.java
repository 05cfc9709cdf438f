/*
 * Hands a Retry tap to ConnectionGuard.reconnect and shows a toast when the device is still
 * offline.
 */
package app.promo;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

// Retry in the no-internet dialog.
public class RetryClickListener implements View.OnClickListener {
    public final Activity activity;

    public RetryClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A true result means reconnect has already closed the dialog and started the ad loads.
        if (!ConnectionGuard.reconnect(activity)) {
            Toast.makeText(activity, "Still no internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
