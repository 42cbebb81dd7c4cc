// Stand-in for the ironSource SDK, which no registry serves (see README.md).
package ads.rewarded;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;

import app.ironsource.rewarded.RewardedRequest;
import f.g.d.c2.c_2;

/** The shared demand-only rewarded listener: routes the events of its request's instance to the request's callback. */
public class k1 {
    public static final k1 b = new k1();
    public RewardedRequest a_5;

    /** Loaded. */
    public void a(String instanceId) {
        RewardedRequest request = request(instanceId);
        if (request != null) {
            request.available = true;
            request.callback.onAdLoaded();
        }
    }

    /** Load failed. */
    public void b(String instanceId, c_2 error) {
        RewardedRequest request = request(instanceId);
        if (request != null) {
            request.callback.printError(error.a_5, error.b);
            request.callback.onAdLoadFailed(IronSourceNetwork.b(error.b));
        }
    }

    /** Show failed. */
    public void c(String instanceId, c_2 error) {
        RewardedRequest request = request(instanceId);
        if (request != null) {
            request.callback.printError(error.a_5, error.b);
            request.callback.onAdShowFailed();
        }
    }

    /** Opened. */
    public void d(String instanceId) {
        RewardedRequest request = request(instanceId);
        if (request != null) {
            request.callback.onAdShown();
        }
    }

    /** Rewarded. */
    public void e(String instanceId) {
        RewardedRequest request = request(instanceId);
        if (request != null) {
            request.callback.onAdFinished();
        }
    }

    /** Closed. */
    public void f(String instanceId) {
        RewardedRequest request = request(instanceId);
        if (request != null) {
            request.available = false;
            request.callback.onAdClosed();
        }
    }

    RewardedRequest request(String instanceId) {
        return a_5 != null && a_5.instanceId.equals(instanceId) ? a_5 : null;
    }
}
