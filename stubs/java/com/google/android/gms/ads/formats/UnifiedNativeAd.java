package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Mobile Ads' UnifiedNativeAd: blank, with empty texts and no images. */
public class UnifiedNativeAd {
    public VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }

    /**
     * Every text getter here gives an empty string, where the real ad gives its own text, or null
     * when that asset is absent.
     */
    public String getBody() {
        return "";
    }

    public String getCallToAction() {
        return "";
    }

    public String getHeadline() {
        return "";
    }

    public String getPrice() {
        return "";
    }

    public String getStore() {
        return "";
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public List<NativeAd.Image> getImages() {
        return new ArrayList<NativeAd.Image>();
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
