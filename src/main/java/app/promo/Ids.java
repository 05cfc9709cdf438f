/*
 * Copies the app's R.id view ids into constants of the promo package; the tests use them to find
 * views inside the inflated native ad layouts.
 */
package app.promo;

import com.bramerel.editor.happynewyearphotoframe.R;

/** The promo code's names for the app's view ids. */
public class Ids {
    /**
     * The test finds ad_headline and ad_media in the AdMob native ad view.
     */
    public static final int ad_media = R.id.ad_media;
    public static final int ad_image = R.id.ad_image;
    public static final int ad_headline = R.id.ad_headline;
    public static final int ad_body = R.id.ad_body;
    public static final int ad_call_to_action = R.id.ad_call_to_action;
    public static final int ad_app_icon = R.id.ad_app_icon;
    public static final int ad_price = R.id.ad_price;
    public static final int ad_store = R.id.ad_store;
    /**
     * Despite its prefix, ad_choices_container is looked up in the Facebook native layouts, where
     * it holds the AdOptionsView.
     */
    public static final int ad_choices_container = R.id.ad_choices_container;
    public static final int native_ad_icon = R.id.native_ad_icon;
    public static final int native_ad_title = R.id.native_ad_title;
    public static final int native_ad_media = R.id.native_ad_media;
    public static final int native_ad_social_context = R.id.native_ad_social_context;
    public static final int native_ad_body = R.id.native_ad_body;
    public static final int native_ad_sponsored_label = R.id.native_ad_sponsored_label;
    /**
     * The test expects this call-to-action view to be INVISIBLE in each filled Facebook slot.
     */
    public static final int native_ad_call_to_action = R.id.native_ad_call_to_action;
    public static final int cancel = R.id.cancel;
    public static final int logo = R.id.logo;
    public static final int update = R.id.update;
    public static final int img_views = R.id.img_views;
}
