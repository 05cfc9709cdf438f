package com.google.android.gms.ads;

import b.d.b.a.a.d_2;

/** Stand-in for Google Mobile Ads' AdRequest: the same class as b.d.b.a.a.d_2, under its public names. */
public class AdRequest extends d_2 {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
