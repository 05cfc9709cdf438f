package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Stand-in for Google Mobile Ads' NativeAd: its Image. */
public class NativeAd {
    public static abstract class Image {
        public abstract Drawable getDrawable();
    }
}
