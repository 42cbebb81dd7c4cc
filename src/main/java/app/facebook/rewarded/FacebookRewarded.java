/*
 * Wraps a Facebook rewarded video in the unified rewarded interface. load builds a RewardedVideoAd
 * from field a of the network params and attaches a listener that forwards the SDK's events to the
 * unified callback. show plays the ad only when it is loaded and not invalidated, and otherwise
 * reports a show failure. onDestroy releases the ad. The three methods share the rewardedAd field,
 * so load must run before show can succeed.
 */
package app.facebook.rewarded;

import android.app.Activity;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class FacebookRewarded extends UnifiedRewarded {

    /**
     * Set by load and cleared by onDestroy; null means no ad is held, which show reports as a
     * failure.
     */
    public RewardedVideoAd rewardedAd;

    @Override
    public void load(Activity activity,
                     UnifiedAdParams adParams,
                     Object networkParams,
                     UnifiedAdCallback adCallback) throws Exception {
        // A params or callback object of another type throws ClassCastException out of load, which
        // declares throws Exception.
        FacebookNetwork.b placementData = (FacebookNetwork.b) networkParams;
        UnifiedRewardedCallback callback = (UnifiedRewardedCallback) adCallback;
        // Each load creates a new ad object and overwrites the field.
        rewardedAd = new RewardedVideoAd(activity, placementData.a);
        rewardedAd.loadAd(
                rewardedAd.buildLoadAdConfig()
                        .withAdListener(new FacebookRewardedListener(callback))
                        .build()
        );
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        // Fails when no ad is held (before load or after onDestroy), when loading has not
        // finished, or when the SDK has invalidated the ad.
        if (rewardedAd != null && rewardedAd.isAdLoaded() && !rewardedAd.isAdInvalidated()) {
            rewardedAd.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (rewardedAd != null) {
            rewardedAd.destroy();
            // Nulling the field makes a later show report failure instead of calling into a
            // destroyed ad.
            rewardedAd = null;
        }
    }

    public static final class FacebookRewardedListener implements RewardedVideoAdListener {

        public final UnifiedRewardedCallback callback;

        public FacebookRewardedListener(UnifiedRewardedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(Ad ad, AdError error) {
            // The ad argument may be null; a non-null one is destroyed before the failure is
            // reported.
            if (ad != null) {
                ad.destroy();
            }
            // The raw message and code are logged first; the load failure then carries the value
            // FacebookNetwork.a derives from the same error.
            callback.printError(error.getErrorMessage(), error.getErrorCode());
            callback.onAdLoadFailed(FacebookNetwork.a(error));
        }

        @Override
        public void onAdLoaded(Ad ad) {
            callback.onAdLoaded();
        }

        @Override
        public void onAdClicked(Ad ad) {
            callback.onAdClicked();
        }

        @Override
        public void onRewardedVideoClosed() {
            callback.onAdClosed();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // The SDK's impression event is what gets reported as the ad being shown.
            callback.onAdShown();
        }

        @Override
        public void onRewardedVideoCompleted() {
            // Completion is reported as finished; no reward amount or type is passed on.
            callback.onAdFinished();
        }
    }

}
