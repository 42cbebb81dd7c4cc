// Stand-in for the Google Mobile Ads SDK, which no registry serves (see README.md).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A load with an empty or missing unit id fails with INVALID_REQUEST, any other loads; show reports
 * opened, then closed. The listener hears each later on the main looper.
 */
public class InterstitialAd {
    public String adUnitId;
    public AdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * A missing unit id fails through the listener here. Google Mobile Ads throws instead.
     */
    public void loadAd(AdRequest request) {
        post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(new LoadAdError(LoadAdError.INVALID_REQUEST, "Invalid ad unit id"));
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            post(() -> {
                listener.onAdOpened();
                listener.onAdClosed();
            });
        }
    }

    void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
