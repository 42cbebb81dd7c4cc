// Stand-in for the Appodeal SDK, which no registry serves (see README.md).
package com.appodeal.ads.unified;

import com.appodeal.ads.LoadingError;

public interface UnifiedAdCallback {
    void onAdLoadFailed(LoadingError error);

    void printError(String message, Object code);

    void onAdClicked();

    void onAdExpired();
}
