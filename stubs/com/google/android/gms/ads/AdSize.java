// Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves and whose ad
// network cannot be reached: banner sizes.
package com.google.android.gms.ads;

public enum AdSize {
    BANNER, SMART_BANNER
}
