package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import adstandin.AdStandIn;

/** Stand-in for Facebook Audience Network's NativeAd: a filled ad is blank (empty texts, no images). */
public class NativeAd implements Ad, AdStandIn.Load {
    public NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        AdStandIn.load(this);
    }

    public void answer(boolean filled) {
        AdStandIn.tell(this, listener, filled);
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    // Nothing to click on a blank ad: registering views changes nothing.
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
