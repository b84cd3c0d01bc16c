/*
 * Receives callbacks for the Facebook interstitial started by AdManager.loadFacebookInterstitial.
 * It reads adManager.loadingDialog, dismisses it on load or error, and shows the ad as soon as it
 * loads. The other callbacks do nothing.
 */
package com.belnorex.keyboard.keyboardvault.intro;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {

    final AdManager adManager;
    final InterstitialAd interstitialAd;

    InterstitialListener(AdManager adManager, InterstitialAd interstitialAd) {
        this.adManager = adManager;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

            // Errors while dismissing are ignored so the ad below is still shown.
            try {
                if (adManager.loadingDialog != null)
                    adManager.loadingDialog.dismiss();
            } catch (Exception e) {
            }

        // The ad is shown right after loading, so callers never show it themselves.
        interstitialAd.show();

    }


    @Override
    public void onError(Ad ad, AdError adError) {

        // On error only the dialog is closed; there is no retry or fallback ad.
        try {
            if(adManager.loadingDialog!=null)
                adManager.loadingDialog.dismiss();
        } catch (Exception e){ }

    }


    @Override
    public void onLoggingImpression(Ad ad) {

    }


}
