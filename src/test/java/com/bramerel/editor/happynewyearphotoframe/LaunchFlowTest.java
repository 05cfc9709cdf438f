/*
 * Covers the launch path under Robolectric: the privacy screen and its permission answer, the
 * splash screen handing over to MainActivity, and the checks MainActivity runs on start. setUp
 * serves a store page reporting version 1.0, points UpdateChecker at it and makes AsyncTask run
 * its work on the calling thread, so the store fetch finishes inside the activity's setup.
 * setOnline swaps ConnectivityManager's active network to drive ConnectionGuard's offline dialog,
 * and tearDown stops the store page after each test. Started screens are read one at a time from
 * an activity's queue of started intents through started.
 */
package com.bramerel.editor.happynewyearphotoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.MainActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.PrivecyPolicy;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.SplashActivity;
import com.ru.admaster.FB_Google_Intertitial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executor;

import adstandin.AdStandIn;
import app.promo.ConnectionGuard;
import app.promo.Ids;
import app.promo.UpdateChecker;
import storestandin.StorePage;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * Store page for UpdateChecker; its version field decides what the update check reads.
     */
    private StorePage store;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AdStandIn.fill = false;
        // Starts at version 1.0; updatePromptOnlyWhenStoreHasAnotherVersion raises it to 1.1.
        store = new StorePage("1.0");
        UpdateChecker.detailsUrl = store.detailsUrl;
        // Clears the version a previous check stored, so each test sees only its own fetch.
        UpdateChecker.latestVersion = null;
        FB_Google_Intertitial.facebookInterstitial = null;
        // fetch the store page at once
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable r) {
                // Runs the task's background part inside execute; its result still reaches the
                // main looper, which the tests idle.
                r.run();
            }
        });
    }

    @After
    public void tearDown() {
        // Shuts down this test's store page.
        store.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call takes the next started intent off the queue, so a second call sees the one after;
     * null when none is left.
     */
    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Ticks the policy box, presses start and answers the permission request, giving both entries
     * of the answer array the same result.
     */
    private PrivecyPolicy tickAndStart(int answer) {
        PrivecyPolicy a = Robolectric.buildActivity(PrivecyPolicy.class).setup().get();
        ((CheckBox) a.findViewById(R.id.Ckeckbox)).setChecked(true);
        a.findViewById(R.id.start).performClick();
        shadowOf(a).getNextStartedActivity(); // the permission screen
        // The request the start button made; its code and names are passed back as the system
        // would.
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{answer, answer});
        return a;
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Null means no active network, read as offline; otherwise a connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void untickedStartToastsAndPrivacyTextOpensPolicy() {
        PrivecyPolicy a = Robolectric.buildActivity(PrivecyPolicy.class).setup().get();
        // Start without the tick only toasts and asks for no permission.
        a.findViewById(R.id.start).performClick();
        assertEquals("Accept The Privecy Policy", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getLastRequestedPermission());
        // The privacy text opens a view intent for the policy URL string.
        a.findViewById(R.id.privacy).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(a.getString(R.string.privacy_policy_url), web.getDataString());
    }

    @Test
    public void grantedOpensSplashThenMainMenuAndIsRemembered() {
        PrivecyPolicy a = tickAndStart(PackageManager.PERMISSION_GRANTED);
        // Granted permissions start the splash, whose loading animation is already running before
        // the looper runs.
        assertEquals(SplashActivity.class.getName(), started(a));
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(((AnimationDrawable) ((ImageView) s.findViewById(R.id.loading_first_img)).getDrawable()).isRunning());
        // Idling runs the splash's posted hand-over, which starts MainActivity and finishes the
        // splash.
        idle();
        assertEquals(MainActivity.class.getName(), started(s));
        assertTrue(s.isFinishing());

        // A new privacy screen goes straight to the splash, so the acceptance was kept across
        // activities.
        PrivecyPolicy again = Robolectric.buildActivity(PrivecyPolicy.class).setup().get();
        assertEquals(SplashActivity.class.getName(), started(again));
    }

    @Test
    public void refusedPermissionsExplainAndOpenNoSplash() {
        PrivecyPolicy a = tickAndStart(PackageManager.PERMISSION_DENIED);
        // Denied: nothing starts and an Info alert asks for the permissions.
        assertNull(started(a));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info", shadowOf(d).getTitle().toString());
        assertTrue(shadowOf(d).getMessage().toString().contains("Please provide"));
    }

    @Test
    public void offlineDialogClosesOnRetryOnceOnline() {
        // Built while offline, MainActivity shows ConnectionGuard's dialog and registers its
        // receiver for connectivity changes.
        setOnline(false);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog d = ConnectionGuard.dialog;
        assertTrue(d.isShowing());
        // Buttons under the dialog still react, here with a no-connection toast.
        m.findViewById(R.id.rate1).performClick();
        assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        assertTrue(shadowOf(app).getReceiversForIntent(change).contains(ConnectionGuard.receiver));

        // Retry while still offline keeps the dialog and leaves facebookInterstitial null.
        d.findViewById(Ids.img_views).performClick();
        assertTrue(d.isShowing());
        assertNull(FB_Google_Intertitial.facebookInterstitial);
        setOnline(true);
        // Once online, retry closes the dialog, unregisters the receiver and sets
        // facebookInterstitial.
        d.findViewById(Ids.img_views).performClick();
        assertFalse(d.isShowing());
        assertFalse(shadowOf(app).getReceiversForIntent(change).contains(ConnectionGuard.receiver));
        assertNotNull(FB_Google_Intertitial.facebookInterstitial);
    }

    @Test
    public void connectivityChangeClosesOfflineDialog() {
        setOnline(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        setOnline(true);
        // The broadcast reaches the receiver; idling lets it run, and it closes the dialog as
        // retry does.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(ConnectionGuard.dialog.isShowing());
        assertNotNull(FB_Google_Intertitial.facebookInterstitial);
    }

    @Test
    public void updatePromptOnlyWhenStoreHasAnotherVersion() {
        // With the store at 1.0 the fetched version is stored and no dialog is shown.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals("1.0", UpdateChecker.latestVersion);
        assertNull(ShadowDialog.getLatestDialog());

        // Another version makes MainActivity show the update dialog with the logo_128 drawable.
        store.version = "1.1";
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ImageView logo = d.findViewById(Ids.logo);
        assertEquals(R.drawable.logo_128, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // Update opens the store's details page for this package by a market: URI.
        d.findViewById(Ids.update).performClick();
        assertEquals("market://details?id=" + m.getPackageName(), shadowOf(m).getNextStartedActivity().getDataString());
        shadowOf(app).checkActivities(true); // no store app on the device
        // checkActivities(true) makes startActivity fail when nothing resolves the intent, so this
        // click takes the error path and toasts.
        d.findViewById(Ids.update).performClick();
        assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());
        // Cancel dismisses the dialog.
        d.findViewById(Ids.cancel).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void backTogglesExitPanelAndExitFinishes() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        View exitLayout = m.findViewById(R.id.exitLayout);
        // Back shows the exit panel when hidden and hides it when shown; the third press shows it
        // again so btnexit can be clicked.
        assertEquals(View.GONE, exitLayout.getVisibility());
        m.onBackPressed();
        assertEquals(View.VISIBLE, exitLayout.getVisibility());
        m.onBackPressed();
        assertEquals(View.GONE, exitLayout.getVisibility());
        m.onBackPressed();
        m.findViewById(R.id.btnexit).performClick();
        assertTrue(m.isFinishing());
    }
}
