// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.mediation.sdk.listeners;

import ads.mediation.sdk.logger.ErrorInfo;

/** What a rewarded video adapter tells its smash. */
public interface RewardedVideoSmashListener {
    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoLoadFailed(ErrorInfo error);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdVisible();

    void onRewardedVideoAdStarted();

    void onRewardedVideoAdEnded();

    void onRewardedVideoAdRewarded();

    void onRewardedVideoAdClicked();

    void onRewardedVideoAdShowFailed(ErrorInfo error);

    void onRewardedVideoAdClosed();
}
