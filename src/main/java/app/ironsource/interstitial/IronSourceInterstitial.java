/*
 * Adapts an IronSource interstitial instance to the unified interstitial interface. load reads the
 * instance id from the network params and registers a per-instance listener in the shared
 * IronSourceNetwork.b_3 map. It then either reports a loaded ad at once or starts a load, setting
 * the shared IronSourceNetwork.e flag. The loaded and failed flags record the outcome the
 * framework delivers, and the listener reads them to decide how later callbacks are handled.
 * onDestroy removes the listener only while it still belongs to this adapter.
 */
package app.ironsource.interstitial;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;

import f.g.d.f2.g_2;

public class IronSourceInterstitial extends UnifiedInterstitial {

    /**
     * Kept so show and onDestroy act on the same instance that load registered.
     */
    public String instanceId;
    /**
     * Read by IronSourceInterstitialListener.c: once either flag is set, a later c removes the
     * listener and, if loaded, reports expiry.
     */
    public boolean loaded = false;
    public boolean failed = false;


    @Override
    public void load(Activity activity,
                     UnifiedAdParams adParams,
                     Object networkParams,
                     UnifiedAdCallback adCallback) throws Exception {
        IronSourceNetwork.e_2 placementData = (IronSourceNetwork.e_2) networkParams;
        UnifiedInterstitialCallback callback = (UnifiedInterstitialCallback) adCallback;
        instanceId = placementData.a;
        // optJSONArray returns null when the "instances" key is absent, so null can be passed
        // here.
        IronSourceNetwork.c(placementData.b.optJSONArray("instances"));

        if (IronSourceNetwork.a(instanceId)) {
            IronSourceInterstitialListener listener = new IronSourceInterstitialListener(this, callback);
            // put replaces any listener already stored under this id, so events go to the newest
            // load's callback.
            IronSourceNetwork.b_3.put(instanceId, listener);
            if (f.f.b.c.a.Q(instanceId)) {
                callback.onAdLoaded();
            } else {
                // Raised before c0 and cleared by the listener's result and close callbacks. While
                // it is set, a load whose id IronSourceNetwork.a rejects reports Canceled instead
                // of IncorrectAdunit.
                IronSourceNetwork.e = true;
                f.f.b.c.a.c0(instanceId);
            }
        } else {
            if (IronSourceNetwork.e) {
                callback.onAdLoadFailed(LoadingError.Canceled);
            } else {
                callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            }
        }
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);
        // The flag is set only after the framework has handled the error.
        failed = true;
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        loaded = true;
    }

    @Override
    public void show(Activity activity,
                     UnifiedFullscreenAdCallback callback) {
        // Q is checked again at show time; false reports a show failure without calling r0.
        if (f.f.b.c.a.Q(instanceId)) {
            f.f.b.c.a.r0(instanceId);
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        // Drops this adapter's listener from the shared map, unless a newer load replaced it.
        g_2 listener = IronSourceNetwork.b_3.get(instanceId);
        if (listener instanceof IronSourceInterstitialListener
                && ((IronSourceInterstitialListener) listener).interstitial == this) {
            IronSourceNetwork.b_3.remove(instanceId);
        }
    }

}
