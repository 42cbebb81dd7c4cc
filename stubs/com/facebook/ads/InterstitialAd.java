// Stand-in for the Audience Network SDK, which no registry serves (see README.md).
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends BaseAd {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    /** Reports displayed, the impression, then dismissed. */
    public boolean show() {
        return show(() -> {
            InterstitialAdListener interstitialListener = (InterstitialAdListener) listener;
            interstitialListener.onInterstitialDisplayed(this);
            interstitialListener.onLoggingImpression(this);
            interstitialListener.onInterstitialDismissed(this);
        });
    }
}
