package app.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class OpenStoreListener implements View.OnClickListener {

    public final UpdateChecker.UpdateCheckTask task;

    public OpenStoreListener(UpdateChecker.UpdateCheckTask task) {
        this.task = task;
    }

    @Override
    public void onClick(final View v) {
        // Opens this app's own listing through the market scheme. startActivity throws when
        // nothing on the device handles that intent.
        task.activity.startActivity(new Intent(
                "android.intent.action.VIEW",
                Uri.parse("market://details?id=" + task.activity.getPackageName())
        ));
    }

}
