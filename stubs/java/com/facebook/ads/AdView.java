/*
 * Placement id and size are ignored, unlike the real AdView.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import adstandin.AdStandIn;

/** Stand-in for Facebook Audience Network's banner AdView: a plain view. */
public class AdView extends View implements Ad, AdStandIn.Load {
    public AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        AdStandIn.load(this);
    }

    public void answer(boolean filled) {
        AdStandIn.tell(this, listener, filled);
    }
}
