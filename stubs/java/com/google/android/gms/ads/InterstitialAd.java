package com.google.android.gms.ads;

import android.content.Context;

import b.d.b.a.a.b_2;
import b.d.b.a.a.i;

/** Stand-in for Google Mobile Ads' InterstitialAd: the same class as b.d.b.a.a.i, under its public names. */
public class InterstitialAd extends i {
    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
        a(id);
    }

    public void loadAd(AdRequest request) {
        a_5.a(request.a);
    }

    public void setAdListener(b_2 adListener) {
        a(adListener);
    }
}
