// Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves and whose ad
// network cannot be reached: a request for a banner ad.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
