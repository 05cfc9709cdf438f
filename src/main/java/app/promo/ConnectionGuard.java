package app.promo;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ru.admaster.FB_Google_Intertitial;

// The no-internet dialog's state, the connection check and the start-up work that needs the network.
public class ConnectionGuard {
    public static String packageName;
    public static Dialog dialog;
    public static ConnectivityReceiver receiver;

    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Preloads the interstitials so that Start finds one ready.
    public static void init(Activity activity, String packageName) {
        ConnectionGuard.packageName = packageName;
        FB_Google_Intertitial.loadFacebookAd(activity);
        FB_Google_Intertitial.loadGoogleAd(activity);
    }

    // Once online: closes the dialog, stops watching and runs init.
    static boolean reconnect(Activity activity) {
        if (!isConnected(activity)) {
            return false;
        }
        dialog.dismiss();
        try {
            activity.unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
        init(activity, packageName);
        return true;
    }

    public static class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (dialog != null && dialog.isShowing()) {
                // The dialog's themed context wraps the activity it was built on.
                reconnect((Activity) ((ContextWrapper) dialog.getContext()).getBaseContext());
            }
        }
    }
}
