/*
 * Drives an IronSource rewarded video for one instance id by calling the SDK's internal objects
 * directly. load stores the id, installs a RewardedRequest on the shared k1.b listener, and
 * reports loaded at once if f.f.b.c.a.R returns true. Otherwise, holding the lock of the object
 * from o0.j(), it checks that object's state and then asks manager O to load, adds the id to
 * sdk.M, or reports a failure through listener.b. show follows the same locked pattern, passes the
 * id to manager.h, and reports failures through listener.c. Because k1.b is static, each load
 * overwrites the request it holds.
 */
package app.ironsource.rewarded;

import android.app.Activity;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;

import f.g.d.c2.c_2;
import f.g.d.c2.d_2;
import f.g.d.e2.g_2;
import f.g.d.h2.i_2;
import ads.rewarded.k1;
import ads.rewarded.o0;
import ads.rewarded.s;
import ads.rewarded.w0;

public class IronSourceRewarded extends UnifiedRewarded {

    /**
     * Set by load and reused by show; a show before any load passes null to R.
     */
    public String instanceId;

    @Override
    public void load(Activity activity, UnifiedAdParams adParams, Object networkParams, UnifiedAdCallback adCallback) throws Exception {
        IronSourceNetwork.e_2 data = (IronSourceNetwork.e_2) networkParams;
        UnifiedRewardedCallback callback = (UnifiedRewardedCallback) adCallback;
        instanceId = data.a;
        // The value is stored in the request and also chooses the branch below.
        boolean isAvailable = f.f.b.c.a.R(instanceId);

        RewardedRequest request = new RewardedRequest(instanceId, callback, isAvailable);
        // makes sure the SDK instance exists before the listener is set
        o0.j();
        k1 listener = k1.b;
        // Since k1.b is static, each load overwrites a_5, so only the latest RewardedRequest is
        // kept there.
        listener.a_5 = request;
        if (isAvailable) {
            callback.onAdLoaded();
        } else {
            o0 sdk = o0.j();
            d_2.a tag = d_2.a.API;
            // Load and show synchronize on the same object, so their checks and manager calls
            // never run at the same time.
            synchronized (sdk) {
                sdk.g.b(tag, "loadISDemandOnlyRewardedVideo() instanceId=" + instanceId, 1);
                try {
                    // The checks run in order: B false, then z_2 false, then the state from
                    // w0.d().c(). The first check that fails reports through listener.b and ends
                    // the load.
                    if (!sdk.B) {
                        sdk.g.b(tag, "initISDemandOnly() must be called before loadISDemandOnlyRewardedVideo()", 3);
                        listener.b(instanceId,
                                new c_2(508,
                                        "initISDemandOnly() must be called before loadISDemandOnlyRewardedVideo()"));
                    } else if (!sdk.z_2) {
                        sdk.g.b(tag, "Rewarded video was initialized in mediation mode", 3);
                        listener.b(instanceId, new c_2(508, "Rewarded video was initialized in mediation mode"));
                    } else {
                        w0.b initState = w0.d().c();
                        if (initState == w0.b.INIT_FAILED) {
                            sdk.g.b(tag, "init() had failed", 3);
                            listener.b(instanceId, f.f.b.c.a.c("init() had failed", "Rewarded Video"));
                        } else if (initState == w0.b.INIT_IN_PROGRESS) {
                            // While the state is INIT_IN_PROGRESS, f() returning true fails the
                            // load; otherwise the id is only added to sdk.M and no result is
                            // reported here.
                            if (w0.d().f()) {
                                sdk.g.b(tag, "init() had failed", 3);
                                listener.b(instanceId, f.f.b.c.a.c("init() had failed", "Rewarded Video"));
                            } else {
                                synchronized (sdk.M) {
                                    sdk.M.add(instanceId);
                                }
                            }
                        } else {
                            s manager;
                            // Reading O and adding to M under M's lock makes the null check and
                            // the add one step for any other code that locks M.
                            synchronized (sdk.M) {
                                manager = sdk.O;
                                if (manager == null) {
                                    sdk.M.add(instanceId);
                                }
                            }
                            if (manager != null) {
                                i_2 config = sdk.l_2;
                                g_2 rewardedConfig = config != null ? config.c : null;
                                // The manager is called only when l_2, its c and that field's a
                                // are all non-null; a gap at any level reports the missing-data
                                // error.
                                if (rewardedConfig != null && rewardedConfig.a != null) {
                                    manager.a(instanceId, null, false);
                                } else {
                                    sdk.g.b(tag, "No rewarded video configurations found", 3);
                                    listener.b(instanceId,
                                            f.f.b.c.a.c("the server response does not contain rewarded video data",
                                                    "Rewarded Video"));
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    sdk.g.c(tag, "loadISDemandOnlyRewardedVideo", e);
                    listener.b(instanceId, new c_2(510, e.getMessage()));
                }
            }
        }
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        // When R returns false, no SDK call is made and the failure goes straight to the callback
        // passed to show.
        if (f.f.b.c.a.R(instanceId)) {
            o0 sdk = o0.j();
            d_2.a tag = d_2.a.API;
            // Failures inside this branch are reported through listener.c, not through the
            // callback passed to show.
            k1 listener = k1.b;
            synchronized (sdk) {
                sdk.g.b(tag, "showISDemandOnlyRewardedVideo() instanceId=" + instanceId, 1);
                try {
                    if (!sdk.z_2) {
                        sdk.g.b(tag, "Rewarded video was initialized in mediation mode. Use showRewardedVideo instead", 3);
                        listener.c(instanceId,
                                new c_2(508,
                                        "Rewarded video was initialized in mediation mode. Use showRewardedVideo instead"));
                    } else {
                        s manager = sdk.O;
                        if (manager == null) {
                            sdk.g.b(tag, "Rewarded video was not initiated", 3);
                            listener.c(instanceId, new c_2(508, "Rewarded video was not initiated"));
                        } else {
                            manager.h(instanceId);
                        }
                    }
                } catch (Exception e) {
                    sdk.g.c(tag, "showISDemandOnlyRewardedVideo", e);
                    listener.c(instanceId, new c_2(510, e.getMessage()));
                }
            }
        } else {
            callback.onAdShowFailed();
        }
    }

    /**
     * Does nothing: the request held by k1.b and any id added to sdk.M stay as they are.
     */
    @Override
    public void onDestroy() {

    }
}
