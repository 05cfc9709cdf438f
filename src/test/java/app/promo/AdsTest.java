/*
 * Runs MainActivity under Robolectric to check its ad slots and the Start button. The fill flag
 * decides whether ad loads return ads, and setUp and tearDown reset the shared ad state and the
 * StorePage used by the update check. nextStarted polls for the frame screen that Start opens, so
 * each test can wait for Start through any interstitial.
 */
package app.promo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Frame.NewYearFramePhotoFrameActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.MainActivity;
import com.bramerel.editor.happynewyearphotoframe.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ru.admaster.FB_Google_Intertitial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adstandin.AdStandIn;
import storestandin.StorePage;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private StorePage store;

    @Before
    public void setUp() throws Exception {
        // Statics survive between tests; an interstitial left marked as showing would hold up
        // Start in the next test.
        AdStandIn.fill = false;
        FB_Google_Intertitial.adShowing = false;
        FB_Google_Intertitial.adDismissed = false;
        store = new StorePage("1.0");
        // Points the update check at this StorePage, created with "1.0" and stopped in tearDown.
        UpdateChecker.detailsUrl = store.detailsUrl;
    }

    @After
    public void tearDown() {
        AdStandIn.fill = false;
        store.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen Start opens; it is started from a java.util.Timer thread. */
    private static Intent nextStarted(MainActivity m) throws InterruptedException {
        // Up to 400 rounds of 5 ms, about two seconds, each flushing the main looper before
        // looking for a started activity.
        for (int i = 0; i < 400; i++) {
            idle();
            Intent next = shadowOf(m).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("nothing started");
    }

    private static void assertOpensFrames(MainActivity m) throws InterruptedException {
        Intent next = nextStarted(m);
        assertEquals(NewYearFramePhotoFrameActivity.class.getName(), next.getComponent().getClassName());
        // Start must pass pos 2; the default of 0 makes a missing extra fail.
        assertEquals(2, next.getIntExtra("pos", 0));
    }

    private static ViewGroup slot(MainActivity m, int id) {
        return (ViewGroup) m.findViewById(id);
    }

    @Test
    public void withNoFillSlotsStayEmptyAndStartGoesOnAtOnce() throws Exception {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // With fill off, all four ad slots, main and exit, stay empty.
        for (int id : new int[]{R.id.frame, R.id.nativeAd, R.id.frame_exit, R.id.nativeAd_exit}) {
            assertEquals(0, slot(m, id).getChildCount());
        }
        m.findViewById(R.id.start).performClick();
        assertOpensFrames(m);
        assertFalse(FB_Google_Intertitial.adShowing);
    }

    @Test
    public void startWaitsForTheShownInterstitialToBeDismissed() throws Exception {
        AdStandIn.fill = true;
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing was loaded yet: the first Start goes on at once and loads both networks' ads.
        m.findViewById(R.id.start).performClick();
        assertOpensFrames(m);
        assertTrue(FB_Google_Intertitial.facebookInterstitial.isAdLoaded());

        m.findViewById(R.id.start).performClick();
        // Now a loaded ad is shown, and Start waits for it.
        assertTrue(FB_Google_Intertitial.adShowing);
        // Waits 100 ms for the timer thread; no activity may start while the ad shows.
        Thread.sleep(100);
        assertNull(shadowOf(m).getNextStartedActivity());
        // The dismissal arrives on the main looper; then the frame screen opens and a new ad loads.
        assertOpensFrames(m);
        assertFalse(FB_Google_Intertitial.adShowing);
        idle();
        // After dismissal, a fresh Facebook interstitial is loaded for the next Start.
        assertTrue(FB_Google_Intertitial.facebookInterstitial.isAdLoaded());
    }

    @Test
    public void bothNativeLayoutsInflateAndFill() {
        AdStandIn.fill = true;
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        for (int id : new int[]{R.id.nativeAd, R.id.nativeAd_exit}) {
            ViewGroup layout = slot(m, id);
            // Each Facebook slot holds exactly one inflated layout, with the AdOptionsView in its
            // choices container and the call to action INVISIBLE.
            assertEquals(1, layout.getChildCount());
            LinearLayout choices = layout.findViewById(Ids.ad_choices_container);
            assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
            assertEquals(View.INVISIBLE, layout.findViewById(Ids.native_ad_call_to_action).getVisibility());
        }

        // Loads answered together: the exit ad still fills; of two main loads only the newest does.
        NativeAdLayout exit = new NativeAdLayout(m), stale = new NativeAdLayout(m), main = new NativeAdLayout(m);
        ExitAdLoader.loadExitNative(m, new FrameLayout(m), exit);
        NativeAdLoader.loadFacebookNative(m, new FrameLayout(m), stale);
        NativeAdLoader.loadFacebookNative(m, new FrameLayout(m), main);
        // Answers are delivered only here, after all three loads have started.
        idle();
        assertEquals(1, exit.getChildCount());
        assertEquals(0, stale.getChildCount());
        assertEquals(1, main.getChildCount());

        FrameLayout frame = (FrameLayout) slot(m, R.id.frame);
        NativeAdLoader.loadAdMobNative(m, frame);
        // The AdMob ad arrives only when the main looper runs, so the frame is still empty here.
        assertEquals(0, frame.getChildCount());
        idle();
        UnifiedNativeAdView ad = (UnifiedNativeAdView) frame.getChildAt(0);
        assertSame(ad.findViewById(Ids.ad_headline), ad.getHeadlineView());
        // With this ad, the body text is empty and the icon and media views are GONE.
        assertEquals("", ((TextView) ad.getBodyView()).getText().toString());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        assertEquals(View.GONE, ad.findViewById(Ids.ad_media).getVisibility());
        // The view keeps a reference to the AdMob native ad it shows.
        assertNotNull(ad.nativeAd);
    }
}
