// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.rewarded;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ads.mediation.sdk.listeners.RewardedVideoManager;
import ads.mediation.sdk.logger.ErrorInfo;
import ads.mediation.sdk.logger.LogHelper;

/** The rewarded video manager: its providers, placement and user, and the app's listener; keeps the calls that it hears. */
public class RewardedVideoMediationManager implements RewardedVideoManager {

    /** The app's rewarded video listener. */
    public interface Listener {
        void onRewardedVideoAdOpened();

        void onRewardedVideoAdClosed();

        void onRewardedVideoAdRewarded(Placement placement);

        void onRewardedVideoAdClicked(Placement placement);

        void onRewardedVideoAdShowFailed(ErrorInfo error);
    }

    public static class Placement {
        public final String name;
        public final String rewardName;
        public final int rewardAmount;

        public Placement(String name, String rewardName, int rewardAmount) {
            this.name = name;
            this.rewardName = rewardName;
            this.rewardAmount = rewardAmount;
        }
    }

    /** Providers capped by the app's delivery settings. */
    public static class CappingHelper {
        public final Set<String> cappedProviders = new HashSet<>();

        public boolean isCapped(AdSmash smash) {
            return cappedProviders.contains(smash.providerName);
        }
    }

    public final LogHelper logger = new LogHelper();
    public final List<AdSmash> smashes = new ArrayList<>();
    public final CappingHelper cappingHelper = new CappingHelper();
    public final List<String> calls = new ArrayList<>();
    public Listener rewardedListener;
    public Placement currentPlacement;
    public String userId;

    public String getPlacementName() {
        return currentPlacement == null ? null : currentPlacement.name;
    }

    public void logSmashEvent(int eventId, AdSmash smash, Object[][] params) {
        ((RewardedVideoSmash) smash).logProviderEvent(eventId, params);
    }

    public synchronized void onAvailabilityChanged(boolean available, RewardedVideoSmash smash) {
        calls.add("onAvailabilityChanged(" + available + ", " + smash.providerName + ")");
    }

    public synchronized void onShowEnded() {
        calls.add("onShowEnded()");
    }
}
