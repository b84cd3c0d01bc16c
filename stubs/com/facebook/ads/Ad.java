// Stand-in for the Facebook Audience Network SDK, which cannot be had here (no ad network, its
// dependencies not served): an ad.
package com.facebook.ads;

public interface Ad {
}
