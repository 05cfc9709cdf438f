/*
 * Checks the store listing for a newer version and offers an update dialog. checkForUpdate reads
 * the installed versionName and runs UpdateCheckTask. The task's background step scrapes the store
 * details page with Jsoup into the static latestVersion. onPostExecute then compares that value
 * with the static currentVersion on the main thread. Results pass through these static fields, not
 * through the task's JSONObject, which is always empty.
 */
package app.promo;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class UpdateChecker extends Activity {
    public static String latestVersion;
    public static String currentVersion;
    // The store's details page address; the package name follows it.
    public static String detailsUrl = "https://play.google.com/store/apps/details?id=";


    public static class UpdateCheckTask extends AsyncTask<String, String, JSONObject> {
        public UpdateCheckTask(String curr, Activity activiy, int icon) {
            currentVersion = curr;
            activity = activiy;
            iconRes = icon;
        }

        @Override
        public JSONObject doInBackground(String... args) {
            try {
                // The page URL is detailsUrl, then the package name, then "&hl=en". The timeout of
                // 30000 ms is 30 seconds.
                Element doc = Jsoup.connect(detailsUrl + activity.getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (null != doc) {
                    // Every element whose own text contains "Current Version" is visited, and each
                    // sibling's text is written in turn. The last sibling visited therefore
                    // becomes latestVersion.
                    for (Element e1 : doc.getElementsContainingOwnText("Current Version")) {
                        if (e1.siblingElements() != null) {
                            for (Element e2 : e1.siblingElements()) {
                                latestVersion = e2.text();
                            }
                        }
                    }
                }
            } catch (IOException e) {
            }

            // The returned object carries no data; onPostExecute reads latestVersion instead.
            return new JSONObject();
        }

        @Override
        public void onPostExecute(JSONObject jsonObject) {

            // latestVersion stays null when the page could not be fetched or had no matching text,
            // and then no dialog appears.
            if (null != latestVersion) {
                // Any case-insensitive difference counts, not only a newer version: "1.2" against
                // "1.10" also shows the dialog.
                if (!currentVersion.equalsIgnoreCase(latestVersion)) {
                    try {
                        final Dialog dialog = new Dialog(activity, Styles.UserDialog);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(Layouts.update_layout);
                        final ImageView cancel = (ImageView) dialog.findViewById(Ids.cancel);
                        final ImageView logo = (ImageView) dialog.findViewById(Ids.logo);
                        final RelativeLayout updateButton = (RelativeLayout) dialog.findViewById(Ids.update);

                        logo.setImageResource(iconRes);
                        // The cancel icon closes the dialog, and the update area opens the store
                        // listing through OpenStoreListener using this task's activity.
                        cancel.setOnClickListener(new DismissListener(this, dialog));
                        updateButton.setOnClickListener(new OpenStoreListener(this));
                        dialog.show();
                    } catch (Exception ex) {
                    }
                }
            }
            super.onPostExecute(jsonObject);
        }

        public Activity activity;
        public int iconRes;
    }

    public static void checkForUpdate(Activity a, int icon){
        PackageManager manager = a.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(a.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String currentVersion = info.versionName;
        UpdateCheckTask checker = new UpdateCheckTask(currentVersion,  a, icon);
        checker.execute();

    }
}
