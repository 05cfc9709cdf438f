package app.promo;

import android.app.Activity;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.d.b.a.e.a.aw1;
import b.d.b.a.e.a.d2;
import b.d.b.a.e.a.dv1;
import b.d.b.a.e.a.g8;
import b.d.b.a.e.a.iw1;
import b.d.b.a.e.a.k2;
import b.d.b.a.e.a.nd;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ad helpers. Facebook native is tried first, and its error path falls back to the AdMob
 * native loader in the same FrameLayout.
 */
public class NativeAdLoader extends Activity {

    //for admob native
    public static void populateUnifiedAdView(b.d.b.a.a.n.j nativeAd, UnifiedNativeAdView adView) {

        // The video controller decides which media slot is used: exactly one of MediaView and the
        // image view stays visible.
        b.d.b.a.a.k videoController = nativeAd.f();

        // Registers a no-op callback on the controller.
        videoController.a(new b.d.b.a.a.k.a_2() {
            @Override
            public void a() {
            }
        });

        MediaView mediaView = adView.findViewById(Ids.ad_media);
        ImageView mainImageView = adView.findViewById(Ids.ad_image);

        // With video content, MediaView is bound and the static image hidden. Otherwise the image
        // view is bound and shows the first image.
        if (videoController.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<b.d.b.a.a.n.b_2.b_3> images =
                    ((d2) nativeAd).b_4;

            // An empty image list or a failed drawable is swallowed, leaving the image view blank
            // but still registered.
            try {
                mainImageView.setImageDrawable(images.get(0).a());
            } catch (Exception ex) {
            }
        }

        // Asset views are registered on the ad view before setNativeAd at the end, so clicks and
        // impressions map to these views.
        adView.setHeadlineView(adView.findViewById(Ids.ad_headline));
        adView.setBodyView(adView.findViewById(Ids.ad_body));
        adView.setCallToActionView(adView.findViewById(Ids.ad_call_to_action));
        adView.setIconView(adView.findViewById(Ids.ad_app_icon));
        adView.setPriceView(adView.findViewById(Ids.ad_price));
        adView.setStoreView(adView.findViewById(Ids.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
        ((TextView) adView.getBodyView()).setText(nativeAd.a());

        ((Button) adView.getCallToActionView()).setText(nativeAd.b());

        d2 nativeAdImpl
                = (d2) nativeAd;

        // The icon uses GONE and gives up its space. Price and store below use INVISIBLE and keep
        // their slots.
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAdImpl.c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.d() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.d());
        }

        if (nativeAd.e() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.e());
        }

        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    public static void loadAdMobNative(Activity activity, FrameLayout frameLayout) {
        ((a.a.b.b.g.e) null).a(activity, "context cannot be null");
        // The builder gets a loaded-listener and an ad listener, is then built, and is asked to
        // load.
        iw1 adLoaderBuilder = aw1.i.b_4.a(activity, "ca-app-pub-0000000000000000/1111111111", new g8());

        b.d.b.a.a.n.j.b_2 nativeAdLoadedListener = new b.d.b.a.a.n.j.b_2() {
            @Override
            public void a(b.d.b.a.a.n.j nativeAd) {
                //Show the ad.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                        .inflate(Layouts.google_native, null);
                populateUnifiedAdView(nativeAd, adView);
                // Old contents are cleared first, so a repeated load shows only the newest ad.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        };
        try {
            adLoaderBuilder.a(new k2(nativeAdLoadedListener));
        } catch (RemoteException e) {
            // Each builder step logs a RemoteException and carries on rather than stopping the
            // load.
            nd.d("Failed to add google native ad listener", e);
        }

        b.d.b.a.a.b_2 adListener = new b.d.b.a.a.b_2() {
            // Load errors are ignored; nothing else is tried after the AdMob native.
            @Override
            public void a(int errorCode) {
                //do nothing
            }
        };
        try {
            adLoaderBuilder.a(new dv1(adListener));
        } catch (RemoteException e) {
            nd.d("Failed to set AdListener.", e);
        }

        b.d.b.a.a.c_2 adLoader = null;
        try {
            adLoader = new b.d.b.a.a.c_2(activity, adLoaderBuilder.l0());
        } catch (RemoteException e) {
            nd.c("Failed to build AdLoader.", e);
        }

        adLoader.a(new b.d.b.a.a.d_2.a_2().a());
    }

    //for fb Native
    public static NativeAd fbNativeAd;
    /**
     * Static ad and container. A new load replaces both, and inflateFacebookNative always works on
     * the current fbNativeAd.
     */
    public static LinearLayout fbNativeContainer;

    public static void loadFacebookNative(final Activity activity, final FrameLayout frameLayout, final NativeAdLayout nativeAdLayout) {
        fbNativeAd = new NativeAd(activity, Placements.facebookNative);

        fbNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                try {
                    // Exceptions from the fallback are swallowed so they cannot escape the ad
                    // callback.
                    loadAdMobNative(activity, frameLayout);
                }catch (Exception ex){}

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (fbNativeAd == null || fbNativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                try {
                    // Exceptions from inflating or binding are swallowed; the layout may then be
                    // left partly filled.
                    inflateFacebookNative(activity, nativeAdLayout);
                }catch (Exception ex){}
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });
        // The listener is set before loadAd, so no callback arrives unhandled.
        fbNativeAd.loadAd();
    }

    public static void inflateFacebookNative(final Activity activity, final NativeAdLayout nativeAdLayout) {
        inflateFacebookNative(activity, fbNativeAd, nativeAdLayout);
    }

    // Fills the layout with the given ad (the exit panel keeps its own).
    public static void inflateFacebookNative(final Activity activity, final NativeAd fbNativeAd, final NativeAdLayout nativeAdLayout) {
        // Drops any earlier view registration before this ad is bound to the new views.
        fbNativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Add the Ad view into the ad container.
        fbNativeContainer = (LinearLayout) inflater.inflate(Layouts.fb_native, nativeAdLayout, false);
        nativeAdLayout.addView(fbNativeContainer);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = fbNativeContainer.findViewById(Ids.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, fbNativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // The container is cleared first, so only this AdChoices view remains, at index 0.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = fbNativeContainer.findViewById(Ids.native_ad_icon);
        TextView nativeAdTitle = fbNativeContainer.findViewById(Ids.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = fbNativeContainer.findViewById(Ids.native_ad_media);
        TextView nativeAdSocialContext = fbNativeContainer.findViewById(Ids.native_ad_social_context);
        TextView nativeAdBody = fbNativeContainer.findViewById(Ids.native_ad_body);
        TextView sponsoredLabel = fbNativeContainer.findViewById(Ids.native_ad_sponsored_label);
        Button nativeAdCallToAction = fbNativeContainer.findViewById(Ids.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
        nativeAdBody.setText(fbNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action are clickable; media and icon are passed to the
        // registration separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        fbNativeAd.registerViewForInteraction(
                fbNativeContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
