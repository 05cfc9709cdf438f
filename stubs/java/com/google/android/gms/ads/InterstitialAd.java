package com.google.android.gms.ads;

import android.content.Context;

import adstandin.AdStandIn;
import adstandin.Interstitial;

/** Stand-in for Google Mobile Ads' InterstitialAd: a shown ad closes at once. */
public class InterstitialAd extends Interstitial {
    public AdListener listener;
    public String adUnitId;

    /**
     * The context is dropped here, unlike the real class, which keeps it to load and show the ad.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdStandIn.load(this);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        showLoaded();
    }

    public void tell(boolean filled) {
        if (listener == null) {
            return;
        }
        if (filled) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public void closed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
