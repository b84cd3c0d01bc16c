// Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves and whose ad
// network cannot be reached: a banner view, which stays empty.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends View {
    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Requests nothing, so the view stays empty.
     */
    public void loadAd(PublisherAdRequest publisherAdRequest) {
    }
}
