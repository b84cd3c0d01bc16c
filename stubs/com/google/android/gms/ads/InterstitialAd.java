// Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves and whose ad
// network cannot be reached: a full-screen ad, which never loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Always false, since loadAd does nothing.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
