// Stand-in for the Audience Network SDK, which no registry serves (see README.md).
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends BaseAd {
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    /** Plays the video to its end: the impression, completed, a click, then closed. */
    public boolean show() {
        return show(() -> {
            RewardedVideoAdListener rewardedListener = (RewardedVideoAdListener) listener;
            rewardedListener.onLoggingImpression(this);
            rewardedListener.onRewardedVideoCompleted();
            rewardedListener.onAdClicked(this);
            rewardedListener.onRewardedVideoClosed();
        });
    }
}
