// Stand-in for the Facebook Audience Network SDK, which cannot be had here (no ad network, its
// dependencies not served): why an ad did not load.
package com.facebook.ads;

/**
 * Unlike the SDK's AdError, no getters.
 */
public class AdError {
    final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
