// Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves and whose ad
// network cannot be reached: a request for an ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
