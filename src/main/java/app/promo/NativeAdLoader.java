/*
 * Loads and shows native ads, trying Facebook first and AdMob as the fallback. loadFacebookNative
 * requests an ad into the static fbNativeAd. On success, inflateFacebookNative fills
 * nativeAdLayout. On error, loadAdMobNative requests an AdMob ad, populateUnifiedAdView fills its
 * views, and the result goes into frameLayout. The static fields hold only the newest Facebook ad
 * and container, so a later request replaces the earlier one.
 */
package app.promo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd.Image;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader extends Activity {

    //for admob native
    public static void populateUnifiedAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // The video controller is read first because the choice between media view and image below
        // depends on hasVideoContent.
        VideoController videoController = nativeAd.getVideoController();

        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
            }
        });

        MediaView mediaView = adView.findViewById(Ids.ad_media);
        ImageView mainImageView = adView.findViewById(Ids.ad_image);

        // With video, the MediaView is used and the main image is hidden with GONE. Otherwise the
        // first image from getImages is shown and the MediaView is hidden.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<Image> images = nativeAd.getImages();

            // An empty or null image list throws here and the exception is swallowed. The image
            // view then stays blank instead of the whole ad failing.
            try {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception ex) {
            }
        }

        // Each asset view is registered with adView before setNativeAd at the end, which ties the
        // ad to the views registered by that point.
        adView.setHeadlineView(adView.findViewById(Ids.ad_headline));
        adView.setBodyView(adView.findViewById(Ids.ad_body));
        adView.setCallToActionView(adView.findViewById(Ids.ad_call_to_action));
        adView.setIconView(adView.findViewById(Ids.ad_app_icon));
        adView.setPriceView(adView.findViewById(Ids.ad_price));
        adView.setStoreView(adView.findViewById(Ids.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A missing icon uses GONE, so it takes no space. A missing price or store below uses
        // INVISIBLE, which keeps its space in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        adView.setNativeAd(nativeAd);
    }

    public static void loadAdMobNative(Activity activity, FrameLayout frameLayout) {
        // The builder gathers the ad unit, the load listener and the failure listener; no request
        // is made until loadAd is called.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, "ca-app-pub-0000000000000000/1111111111");

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                //Show the ad.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                        .inflate(Layouts.google_native, null);
                populateUnifiedAdView(nativeAd, adView);
                // The view is inflated with no parent. Once filled, it replaces everything
                // frameLayout held, including any earlier ad.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        };
        adLoaderBuilder.forUnifiedNativeAd(nativeAdLoadedListener);

        // A failure leaves frameLayout as it was, and no further fallback is tried.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                //do nothing
            }
        };
        adLoaderBuilder.withAdListener(adListener);

        AdLoader adLoader = adLoaderBuilder.build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    //for fb Native
    public static NativeAd fbNativeAd;
    public static LinearLayout fbNativeContainer;

    public static void loadFacebookNative(final Activity activity, final FrameLayout frameLayout, final NativeAdLayout nativeAdLayout) {
        // The static fbNativeAd is replaced before loading starts, so onAdLoaded can tell a
        // callback for this request from one for an older request.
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
                    // A Facebook error falls back to an AdMob ad in frameLayout, and any exception
                    // from that fallback is dropped.
                    loadAdMobNative(activity, frameLayout);
                }catch (Exception ex){}

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (fbNativeAd == null || fbNativeAd != ad) {
                    // Reached when the loaded ad is not the current fbNativeAd, for example a load
                    // started by an earlier call whose reference has since been replaced. Such an
                    // ad is not shown.
                    return;
                }
                // Inflate Native Ad into Container
                try {
                    // The two-argument overload reads the static fbNativeAd, which the check above
                    // has just confirmed is this ad.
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
        fbNativeAd.loadAd();
    }

    /**
     * Fills the layout with the static fbNativeAd, so it needs a prior loadFacebookNative whose ad
     * has loaded.
     */
    public static void inflateFacebookNative(final Activity activity, final NativeAdLayout nativeAdLayout) {
        inflateFacebookNative(activity, fbNativeAd, nativeAdLayout);
    }

    // Fills the layout with the given ad (the exit panel keeps its own).
    public static void inflateFacebookNative(final Activity activity, final NativeAd fbNativeAd, final NativeAdLayout nativeAdLayout) {
        // Removes any earlier view registration for this ad before the views are bound again
        // below.
        fbNativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Add the Ad view into the ad container.
        fbNativeContainer = (LinearLayout) inflater.inflate(Layouts.fb_native, nativeAdLayout, false);
        // The container is inflated with attachToRoot false, added here explicitly, and also kept
        // in the static fbNativeContainer.
        nativeAdLayout.addView(fbNativeContainer);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = fbNativeContainer.findViewById(Ids.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, fbNativeAd, nativeAdLayout);
        // The container is emptied first so it holds only this one options view.
        adChoicesContainer.removeAllViews();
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
        // A missing call to action uses INVISIBLE, which keeps its space; its text is set either
        // way.
        nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button become clickable; the body, social context
        // and sponsored label are left out of the list.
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
