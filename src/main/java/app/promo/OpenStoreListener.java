package app.promo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class OpenStoreListener implements View.OnClickListener {

    public final UpdateChecker.UpdateCheckTask task;

    public OpenStoreListener(UpdateChecker.UpdateCheckTask task) {
        this.task = task;
    }

    @Override
    public void onClick(final View v) {
        // Opens this app's own listing through the market scheme; with nothing on the device to
        // handle that intent, only a toast is shown.
        try {
            task.activity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + task.activity.getPackageName())
            ));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(task.activity, "Unable to find market app", Toast.LENGTH_SHORT).show();
        }
    }

}
