/*
 * Runs the app's start screen, which wires buttons to the frame editor, the saved creations
 * screen, rating, a privacy policy page and an exit panel. On creation it hands connectivity to
 * the static ConnectionGuard state: it either initialises it at once or shows a blocking dialog
 * and registers a receiver for network changes. Native ads fill two frames: the main one is
 * reloaded on every onResume, and the exit one is loaded in onCreate and again each time the exit
 * panel is hidden. The start button only opens the frame editor once the shared interstitial flags
 * say no ad is blocking.
 */
package com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import app.promo.UpdateChecker;
import app.promo.NativeAdLoader;
import app.promo.ExitAdLoader;
import app.promo.ConnectionGuard;
import app.promo.RetryClickListener;
import app.promo.PrivacyPolicyLauncher;
import app.promo.Ids;
import app.promo.Layouts;
import app.promo.Styles;

import com.facebook.ads.NativeAdLayout;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Creation.NewYearCreationPhotoFrameActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Frame.NewYearFramePhotoFrameActivity;
import com.bramerel.editor.happynewyearphotoframe.R;
import com.ru.admaster.FB_Google_Intertitial;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    /**
     * Layout rows used as buttons, looked up in onCreate and so null until it has run.
     */
    public LinearLayout startButton , creationButton , rateButton , exitButton ;

    public TextView privacyPolicyText;
    /**
     * Exit panel whose visibility onBackPressed toggles instead of closing the activity.
     */
    public RelativeLayout exitLayout;
    public FrameLayout adFrame;
    public NativeAdLayout nativeAd;

    /**
     * Container and ad view for the exit panel's native ad, separate from the main screen's
     * adFrame and nativeAd.
     */
    public FrameLayout exitAdFrame;
    public NativeAdLayout exitNativeAd;

    /**
     * Opens this app's store listing, but only when a network is connected or connecting, so the
     * store page is not opened offline.
     */
    public static void rate_app(MainActivity context) {
        NetworkInfo net;
        ConnectivityManager conMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        net = conMgr.getActiveNetworkInfo();
        if (net != null && net.isConnectedOrConnecting()) {
            try {
                Uri uri = Uri.parse("market://details?id="
                        + context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    context.startActivity(intent);


                } catch (ActivityNotFoundException localActivityNotFoundException) {
                    Toast.makeText(context.getApplicationContext(),
                            "Unable to find market app", Toast.LENGTH_SHORT).show();

                }

            } catch (Exception localException) {
                return;
            }
        } else {
            // Covers both a null active network and one that is neither connected nor connecting.
            Toast.makeText(context.getApplicationContext(),
                    "No Internet Connection Available", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happynewyear_photo_frame_main);


        UpdateChecker.checkForUpdate(this ,      R.drawable.logo_128);

        // Stores the package name in the shared static field and keeps a local copy for init
        // below.
        String packageName = ConnectionGuard.packageName = getPackageName();

        // ConnectionGuard.init runs only when online; otherwise the dialog path below handles the
        // offline start.
        if (ConnectionGuard.isConnected(MainActivity.this)) {
            ConnectionGuard.init(MainActivity.this, packageName);

        } else {

            ConnectionGuard.dialog = new Dialog(MainActivity.this, Styles.UserDialog);
            // The title has to be dropped before setContentView or
            // Android throws.
            ConnectionGuard.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses cannot dismiss the dialog, so the user must either regain a connection
            // or tap retry.
            ConnectionGuard.dialog.setCancelable(false);
            ConnectionGuard.dialog.setContentView(Layouts.dialog_internet);
            // Connectivity is checked again after the dialog is built, and the receiver is
            // registered only if the device is still offline.
            if (!ConnectionGuard.isConnected(MainActivity.this)) {
                try {

                    ConnectionGuard.receiver = new ConnectionGuard.ConnectivityReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    // Listens both for Wi-Fi state changes and for general connectivity changes.
                    // Any registration failure is ignored, leaving the dialog without the
                    // receiver.
                    intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    registerReceiver(ConnectionGuard.receiver, intentFilter);

                } catch (Exception localException) {

                }
            }

            ((ImageView) ConnectionGuard.dialog.findViewById(Ids.img_views)).setOnClickListener(new RetryClickListener(MainActivity.this));


            // The dialog is shown only if the device is still offline after receiver setup.
            if (!ConnectionGuard.isConnected(MainActivity.this)) {
                ConnectionGuard.dialog.show();
            }
            // A transparent window, so only the dialog's own layout is visible.
            ConnectionGuard.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        adFrame = (FrameLayout) findViewById(R.id.frame);
        nativeAd = (NativeAdLayout) findViewById(R.id.nativeAd);

        exitAdFrame = findViewById(R.id.frame_exit);
        exitNativeAd = findViewById(R.id.nativeAd_exit);
        // Loads the exit ad early so it is ready when the first back press reveals the exit panel.
        ExitAdLoader.loadExitNative(MainActivity.this, exitAdFrame, exitNativeAd);


        startButton = (LinearLayout) findViewById(R.id.start);
        creationButton = (LinearLayout) findViewById(R.id.creation1);
        rateButton = (LinearLayout) findViewById(R.id.rate1);
        privacyPolicyText = (TextView) findViewById(R.id.privacy_policy1);
        exitButton = (LinearLayout) findViewById(R.id.btnexit);
        exitLayout = (RelativeLayout) findViewById(R.id.exitLayout);

        exitButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                try {
                    // Finishes this activity and those below it in the task, then broadcasts
                    // "ACTION_CLOSE" so any receivers listening for it can close too. Exceptions
                    // are swallowed, so a failing step stops only the steps after it.
                    finishAffinity();
                    sendBroadcast(new Intent("ACTION_CLOSE"));
                    finish();

                } catch (Exception ignored) {
                }

            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ad call comes first, so the timer below sees adShowing already set if the ad
                // is on screen.
                FB_Google_Intertitial.showInterstitial(MainActivity.this);

                // A new Timer is made per click and its task runs on that timer's thread every 5
                // ms with no initial delay. cancel() is always called in the same tick that
                // launches the activity, so each click opens the frame screen only once.
                Timer timer = new Timer();

                // Poll until the interstitial is gone, then open the frame screen.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {


                        // If an ad is showing, nothing happens on each tick until adDismissed
                        // becomes true. If no ad is showing on the first tick, the frame screen
                        // opens right away.
                        if (FB_Google_Intertitial.adShowing) {
                            if (FB_Google_Intertitial.adDismissed) {
                                // Both shared flags are cleared before launching, so the next
                                // click starts from a clean state.
                                FB_Google_Intertitial.adDismissed = false;
                                FB_Google_Intertitial.adShowing = false;
                                timer.cancel();

                                Intent intent = new Intent(MainActivity.this, NewYearFramePhotoFrameActivity.class);
                                // Both branches pass the same "pos" extra of 2 to the frame
                                // screen.
                                intent.putExtra("pos", 2);
                                startActivity(intent);

                            }
                        } else {
                            FB_Google_Intertitial.adDismissed = false;
                            FB_Google_Intertitial.adShowing = false;
                            timer.cancel();

                            Intent intent = new Intent(MainActivity.this, NewYearFramePhotoFrameActivity.class);
                            intent.putExtra("pos", 2);
                            startActivity(intent);
                        }
                    }
                }, 0, 5);
            }
        });

        creationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, NewYearCreationPhotoFrameActivity.class);
                startActivity(intent);
            }
        });

        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyPolicyLauncher.open(MainActivity.this);
            }
        });

        rateButton .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rate_app(MainActivity.this);
            }
        });

    }



    @Override
    public void onBackPressed() {

        // The first back press shows the exit panel and a second one hides it again. Hiding it
        // reloads the exit ad so the next reveal shows a fresh one.
        if (exitLayout.getVisibility() == View.VISIBLE) {
            exitLayout.setVisibility(View.GONE);
            ExitAdLoader.loadExitNative(MainActivity.this, exitAdFrame, exitNativeAd);
        } else {
            exitLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the foreground, including the first start after onCreate, so the
        // main ad frame is reloaded each time.
        NativeAdLoader.loadFacebookNative(MainActivity.this, adFrame, nativeAd);

    }
}
