/*
 * Opens the URL in the privacy_policy_url string resource in whatever app handles ACTION_VIEW for
 * it.
 */
package app.promo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bramerel.editor.happynewyearphotoframe.R;

// Opens the privacy policy's web page.
public class PrivacyPolicyLauncher {

    public static void open(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }
}
