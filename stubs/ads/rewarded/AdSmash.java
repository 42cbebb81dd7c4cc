// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.rewarded;

import org.json.JSONObject;

import java.util.Timer;

import ads.mediation.sdk.listeners.RewardedVideoSmashListener;
import ads.mediation.sdk.logger.LogHelper;
import ads.mediation.sdk.model.ProviderSettings;

/** A provider in the mediation: its adapter, status, caps and init timer. */
public abstract class AdSmash {
    public enum Status {
        NOT_INITIATED,
        AVAILABLE,
        NOT_AVAILABLE,
        CAPPED_PER_SESSION,
        CAPPED_PER_DAY
    }

    /** The network adapter that the smash drives. */
    public interface Adapter {
        void addRewardedVideoListener(RewardedVideoSmashListener listener);

        void initRewardedVideo(String appKey, String userId, JSONObject config, RewardedVideoSmashListener listener);

        void fetchRewardedVideoForAutomaticLoad(JSONObject config, RewardedVideoSmashListener listener);

        boolean isRewardedVideoAvailable(JSONObject config);
    }

    public final ProviderSettings providerSettings;
    public final String providerName;
    public final LogHelper logger = new LogHelper();
    public Adapter adapter;
    public Status status = Status.NOT_INITIATED;
    public int maxAdsPerIteration;
    public int maxAdsPerSession;
    public int maxAdsPerDay;
    public int iterationCount;
    public Timer timer;

    public AdSmash(ProviderSettings providerSettings) {
        this.providerSettings = providerSettings;
        this.providerName = providerSettings.providerName;
    }

    public String getInstanceName() {
        return providerSettings.instanceName;
    }

    /** Stops the init timer, if one runs. */
    public void startInitTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public boolean isCapped() {
        return status == Status.CAPPED_PER_SESSION || status == Status.CAPPED_PER_DAY;
    }

    public boolean canUpdateStatus() {
        return !isCapped();
    }

    public void updateStatus(Status status) {
        logger.log(LogHelper.Tag.INTERNAL, providerName + ": status " + this.status + " -> " + status, 0);
        this.status = status;
    }

    public void logProviderError(String method, String message) {
        logger.log(LogHelper.Tag.INTERNAL, providerName + ":" + method + " failed: " + message, 3);
    }

    public abstract void refreshAvailability();

    public abstract String getAdUnitString();
}
