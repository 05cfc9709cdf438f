/*
 * Displayed and dismissed fire together after show; the real ad waits for the user.
 */
package com.facebook.ads;

import android.content.Context;

import adstandin.AdStandIn;
import adstandin.Interstitial;

/** Stand-in for Facebook Audience Network's InterstitialAd: a shown ad is dismissed at once. */
public class InterstitialAd extends Interstitial implements Ad {
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        AdStandIn.load(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        showLoaded();
    }

    public void tell(boolean filled) {
        AdStandIn.tell(this, listener, filled);
    }

    public void closed() {
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
    }
}
