/*
 * Loads and shows banner and full-screen ads from Google's ad SDK and Facebook's Audience Network.
 * Ad unit ids are read from default SharedPreferences keys, with string resources as defaults, and
 * Google ads load only when the "isAdmob" preference is true. A Facebook banner can fall back to a
 * Google banner in the same container, either at once when isFacebook is false or later through
 * BannerAdListener when it fails. The Facebook interstitial path stores a progress dialog in
 * loadingDialog, which InterstitialListener closes when the ad loads or fails. loadInterstitial
 * must run before showInterstitial.
 */
package com.belnorex.keyboard.keyboardvault.intro;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.belnorex.keyboard.keyboardvault.emoji.R;

public class AdManager {

    /**
     * Only loadInterstitial sets this, and only when "isAdmob" is true; otherwise it stays null.
     */
    InterstitialAd interstitialAd = null;

    /**
     * Shows the Google interstitial only once it has finished loading, so call it well after
     * loadInterstitial. If the field is still null, isLoaded throws, the empty catch drops the
     * exception, and nothing happens.
     */
    public void showInterstitial() {
        try {
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        } catch (Exception e){}
    }

    /**
     * Each call builds a new interstitial and replaces the one held in the field. The ad only
     * starts loading here and is shown later by showInterstitial. The unit id comes from the
     * "AdFull" preference, or the string resource if that key is absent.
     */
    public void loadInterstitial(Context context) {

        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            if(prefs.getBoolean("isAdmob",false)){
                interstitialAd = new InterstitialAd(context);
                interstitialAd.setAdUnitId(prefs.getString("AdFull", context.getString(R.string.winterkeyfull)));
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }
        } catch (Exception e){ }

    }


    /**
     * Adds a fixed-size Google banner to mAdView, pinned to the top or bottom edge by atTop and
     * centred horizontally. It does nothing when "isAdmob" is false. Any exception message appears
     * as a long toast. BannerAdListener also calls this as the fallback path.
     */
    public void loadAdmobBanner(Context context, RelativeLayout mAdView,final boolean atTop) {

        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            if(prefs.getBoolean("isAdmob",false)){
                PublisherAdView mPublisherAdView = new PublisherAdView(context);
                mPublisherAdView.setAdSizes(AdSize.BANNER);
                mPublisherAdView.setAdUnitId(prefs.getString("AdBanner", context.getResources().getString(R.string.winterkeyanner)));
                PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder().build();
                // The view is added before its params are built; setLayoutParams below replaces
                // whatever params the container gave it here.
                mAdView.addView(mPublisherAdView);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if(atTop)
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                else
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                mPublisherAdView.setLayoutParams(params);
                mPublisherAdView.loadAd(publisherAdRequest);
            }
        } catch (Exception e){ Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();}

    }
    /**
     * Adds a Facebook banner with a fixed 50 height unit to topBanner and loads it at once. When
     * isFacebook is false, fall alone decides whether a Google banner is loaded immediately
     * instead. Exceptions in the Facebook path are ignored without notice.
     */
    public void loadFacebookBanner(Context context, RelativeLayout topBanner, final boolean atTop,boolean isFacebook, final boolean fall) {

        if(isFacebook) {
            try {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);


                AdView adView = new AdView(context.getApplicationContext(),
                        prefs.getString("fbBan", context.getResources().getString(R.string.myBan)),
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                topBanner.addView(adView);
                adView.loadAd();

                // These params are the ones the RelativeLayout container assigned during addView,
                // so the cast holds. Unlike the Google banners, no horizontal centring rule is
                // added.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
                if (atTop)
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                else
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                // fall is passed on so that a failed Facebook load can still place a Google banner
                // in the same container at the same edge.
                adView.setAdListener(new BannerAdListener(AdManager.this, topBanner, fall, context, atTop));
                adView.setLayoutParams(params);
            } catch (Exception e) {}
        } else {
            if(fall)
                loadAdmobBanner(context,topBanner,atTop);
        }
    }

    /**
     * Shared with InterstitialListener, which dismisses it. Each call to loadFacebookInterstitial
     * overwrites it with a new dialog.
     */
    ProgressDialog loadingDialog;
    ProgressDialog progressDialog = null;

    /**
     * Blocks the screen with a non-cancelable "Loading Ads" dialog, then starts a Facebook
     * interstitial. InterstitialListener closes the dialog and shows the ad when it loads. It does
     * nothing when isFacebook is false.
     */
    public void loadFacebookInterstitial(Context context,boolean isFacebook) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        if(isFacebook){
            try {
                loadingDialog = new ProgressDialog(context,ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
                loadingDialog.setMessage("Loading Ads");
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context,
                        prefs.getString("fbFull", context.getResources().getString(R.string.myFull)));
                interstitialAd.setAdListener(new InterstitialListener(AdManager.this,interstitialAd));
                interstitialAd.loadAd();
            } catch (Exception e){ }
        }

    }


    /**
     * Same steps as loadAdmobBanner and the same "AdBanner" unit id, but it uses SMART_BANNER,
     * which sizes the ad to the screen width instead of the fixed banner size.
     */
    public void loadSmartBanner(Context context, RelativeLayout mAdView,final boolean atTop) {

        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            if(prefs.getBoolean("isAdmob",false)){
                PublisherAdView mPublisherAdView = new PublisherAdView(context);
                mPublisherAdView.setAdSizes(AdSize.SMART_BANNER);
                mPublisherAdView.setAdUnitId(prefs.getString("AdBanner", context.getResources().getString(R.string.winterkeyanner)));
                PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder().build();
                mAdView.addView(mPublisherAdView);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if(atTop)
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                else
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                mPublisherAdView.setLayoutParams(params);
                mPublisherAdView.loadAd(publisherAdRequest);
            }
        } catch (Exception e){ Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();}

    }

}
