// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.rewarded;

import java.util.TimerTask;

import ads.mediation.sdk.listeners.RewardedVideoSmashListener;

/** Fires when a provider's init takes too long: the provider counts as having no ad. */
public class InitTimeoutTask extends TimerTask {
    public final RewardedVideoSmashListener smash;

    public InitTimeoutTask(RewardedVideoSmashListener smash) {
        this.smash = smash;
    }

    @Override
    public void run() {
        smash.onRewardedVideoAvailabilityChanged(false);
    }
}
