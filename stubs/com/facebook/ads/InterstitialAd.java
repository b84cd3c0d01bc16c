// Stand-in for the Facebook Audience Network SDK, which cannot be had here (no ad network, its
// dependencies not served): a full-screen ad, which never loads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    /**
     * Context and placement id are ignored here.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /** There is no ad network: the listener set by then hears of the error on the main thread. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onError(this, new AdError("No fill: no ad network"));
            }
        });
    }

    public boolean show() {
        return false;
    }
}
