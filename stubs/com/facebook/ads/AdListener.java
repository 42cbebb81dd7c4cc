// Stand-in for the Audience Network SDK, which no registry serves (see README.md).
package com.facebook.ads;

/** The callbacks that every ad's listener has. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
