// Stand-in for the Appodeal SDK, which no registry serves (see README.md).
package com.appodeal.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ads of the types initialized with a non-empty app key load, others fail: a banner shows in the
 * banner view, an interstitial in a screen of its own that closes once shown, and cached natives
 * reach the native callbacks later on the main looper, as they would from the network.
 */
public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER_VIEW = 64;
    public static final int NATIVE = 512;

    public static String appKey;
    public static int adTypes;
    public static NativeCallbacks nativeCallbacks;
    public static TextView bannerView;
    public static final List<NativeAd> nativeAds = new ArrayList<>();

    /**
     * The consent argument is ignored here. The Appodeal SDK takes it as the user's consent to
     * personalized ads.
     */
    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        initialize(activity, appKey, adTypes);
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        Appodeal.appKey = appKey;
        Appodeal.adTypes |= adTypes;
    }

    static boolean initialized(int adType) {
        return appKey != null && !appKey.isEmpty() && (adTypes & adType) == adType;
    }

    /** Test ads are all that the stand-in has, so the mode changes nothing. */
    public static void setTesting(boolean testing) {
    }

    public static View getBannerView(Activity activity) {
        bannerView = new TextView(activity);
        bannerView.setBackgroundColor(Color.WHITE);
        bannerView.setTextColor(Color.BLACK);
        return bannerView;
    }

    public static boolean show(Activity activity, int adType) {
        if (!initialized(adType)) {
            return false;
        }
        if (adType == BANNER_VIEW) {
            TextView banner = bannerView;
            post(() -> banner.setText("Banner ad"));
        } else {
            activity.startActivity(new Intent(activity, InterstitialActivity.class));
        }
        return true;
    }

    /**
     * Only natives are cached here, whatever adType asks for. Appodeal caches ads of the type
     * given.
     */
    public static void cache(Activity activity, int adType, int count) {
        post(() -> {
            if (nativeCallbacks == null) {
                return;
            }
            if (initialized(NATIVE)) {
                for (int i = 1; i <= count; i++) {
                    nativeAds.add(new NativeAd("Native ad " + i, "Sponsored", "Install"));
                }
                nativeCallbacks.onNativeLoaded();
            } else {
                nativeCallbacks.onNativeFailedToLoad();
            }
        });
    }

    /** The stand-in caches only when asked, so turning automatic caching off changes nothing. */
    public static void setAutoCache(int adType, boolean autoCache) {
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    /** Hands out up to count of the cached natives. */
    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> ads = new ArrayList<>(nativeAds.subList(0, Math.min(count, nativeAds.size())));
        nativeAds.removeAll(ads);
        return ads;
    }

    /** Every native of the stand-in has all its assets. */
    public static void setRequiredNativeMediaAssetType(Native.MediaAssetType type) {
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The interstitial's own screen: shown, then closed. */
    public static class InterstitialActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            finish();
        }
    }
}
