// Stand-in for the Appodeal SDK, which no registry serves (see README.md).
package com.appodeal.ads.unified;

public abstract class UnifiedInterstitial extends UnifiedFullscreenAd {
}
