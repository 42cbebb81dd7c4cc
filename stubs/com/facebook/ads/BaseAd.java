// Stand-in for the Audience Network SDK, which no registry serves (see README.md).
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What the full-screen and native ads share: a load with an empty or missing placement id fails
 * with NO_FILL, any other loads; the listener that the load config attached hears it later on the
 * main looper, as it would from the network. A destroyed ad is invalid and reports nothing more.
 */
public abstract class BaseAd implements Ad {
    public final String placementId;
    public AdListener listener;
    public boolean loaded;
    public boolean destroyed;

    BaseAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd() {
        post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError(AdError.NO_FILL, "No fill: empty placement id"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public void loadAd(LoadConfig config) {
        loadAd();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * This is true only after destroy here. In Audience Network, a loaded ad also becomes
     * invalidated once it expires.
     */
    public boolean isAdInvalidated() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    /** Shows a loaded ad once: false when none is loaded, else the listener hears each event. */
    boolean show(Runnable events) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        post(events);
        return true;
    }

    void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && !destroyed) {
                callback.run();
            }
        });
    }

    /** The load config: attaches its listener to the ad. */
    public class LoadConfig {
        public LoadConfig withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
