/*
 * Bundles the instance id, the unified callback and the availability result that
 * IronSourceRewarded.load stores on the shared k1.b listener.
 */
package app.ironsource.rewarded;

import com.appodeal.ads.unified.UnifiedRewardedCallback;

public class RewardedRequest {
    public final String instanceId;
    public final UnifiedRewardedCallback callback;
    /**
     * Unlike the other two fields, this one is not final; it starts as the value of R from load.
     */
    public boolean available;

    public RewardedRequest(String instanceId, UnifiedRewardedCallback callback, boolean available) {
        this.instanceId = instanceId;
        this.callback = callback;
        this.available = available;
    }

}
