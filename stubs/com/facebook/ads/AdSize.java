// Stand-in for the Facebook Audience Network SDK, which cannot be had here (no ad network, its
// dependencies not served): banner sizes.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
