// Stand-in for the Appodeal SDK, which no registry serves (see README.md).
package com.appodeal.ads.unified;

import android.app.Activity;

import com.appodeal.ads.LoadingError;

/** A network adapter as the host drives it: load, then onLoaded or onError, show, onDestroy. */
public abstract class UnifiedFullscreenAd {
    public abstract void load(Activity activity, UnifiedAdParams adParams, Object networkParams, UnifiedAdCallback adCallback) throws Exception;

    public abstract void show(Activity activity, UnifiedFullscreenAdCallback callback);

    public abstract void onDestroy();

    public void onLoaded() {
    }

    public void onError(LoadingError loadingError) {
    }
}
