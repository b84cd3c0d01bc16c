/*
 * Receives callbacks for a Facebook banner started by loadFacebookBanner. On load it paints the
 * container's background a fixed colour. On error it clears that colour and, if fallbackOnError is
 * set, loads a Google banner into the same container at the same edge. Click and impression events
 * are ignored.
 */
package com.belnorex.keyboard.keyboardvault.intro;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class BannerAdListener implements AdListener {
    final AdManager adManager;
    final RelativeLayout layout;
    final boolean fallbackOnError;
    final Context context;
    final boolean atTop;

    BannerAdListener(AdManager adManager, RelativeLayout layout, boolean fallbackOnError, Context context, boolean atTop) {
        this.adManager = adManager;
        this.layout = layout;
        this.fallbackOnError = fallbackOnError;
        this.context = context;
        this.atTop = atTop;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.layout.setBackgroundColor(Color.parseColor("#2A2B2B"));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Cleared on error so the container shows no coloured strip when no ad is in it.
        layout.setBackgroundColor(Color.TRANSPARENT);
        if (fallbackOnError) {
            adManager.loadAdmobBanner(context,layout,atTop);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
