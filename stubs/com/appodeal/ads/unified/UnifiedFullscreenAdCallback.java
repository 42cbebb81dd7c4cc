// Stand-in for the Appodeal SDK, which no registry serves (see README.md).
package com.appodeal.ads.unified;

public interface UnifiedFullscreenAdCallback extends UnifiedAdCallback {
    void onAdShown();

    void onAdShowFailed();

    void onAdClosed();
}
