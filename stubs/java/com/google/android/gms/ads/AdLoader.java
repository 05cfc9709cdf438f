package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import adstandin.AdStandIn;

/** Stand-in for Google Mobile Ads' AdLoader (native ads): a filled ad is blank. */
public class AdLoader implements AdStandIn.Load {
    public final Builder builder;

    public AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored here, unlike the real loader, which sends it to the ad network.
     */
    public void loadAd(AdRequest request) {
        AdStandIn.load(this);
    }

    public void answer(boolean filled) {
        if (filled) {
            builder.loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
        } else {
            builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public static class Builder {
        public UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
        public AdListener adListener;

        /**
         * Context and ad unit id are dropped here, whereas the real builder keeps them to request
         * ads from that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
