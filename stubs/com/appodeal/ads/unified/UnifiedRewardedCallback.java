// Stand-in for the Appodeal SDK, which no registry serves (see README.md).
package com.appodeal.ads.unified;

public interface UnifiedRewardedCallback extends UnifiedFullscreenAdCallback {
    void onAdLoaded();

    void onAdFinished();
}
