/*
 * Receives IronSource interstitial events for one instance id through the g_2 interface and
 * forwards them to the unified callback of the adapter that registered it. Its result, close and
 * show-failure paths remove the entry from IronSourceNetwork.b_3 and clear IronSourceNetwork.e, so
 * the next load for that id starts with an empty slot. The adapter reference lets c use the
 * adapter's loaded and failed flags.
 */
package app.ironsource.interstitial;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;

import f.g.d.c2.c_2;
import f.g.d.f2.g_2;

public class IronSourceInterstitialListener implements g_2 {

    /**
     * Compared by identity in IronSourceInterstitial.onDestroy to tell whether the stored listener
     * is its own.
     */
    public final IronSourceInterstitial interstitial;
    public final UnifiedInterstitialCallback callback;

    public IronSourceInterstitialListener(IronSourceInterstitial interstitial, UnifiedInterstitialCallback callback) {
        this.interstitial = interstitial;
        this.callback = callback;
    }

    @Override
    public void c(String adUnitId) {
        // after a load or error result the listener is dropped; a loaded ad is reported as expired
        if (interstitial.loaded || interstitial.failed) {
            IronSourceNetwork.b_3.remove(adUnitId);
            IronSourceNetwork.e = false;

            if (interstitial.loaded) {
                callback.onAdExpired();
            }
        } else {
            // With neither flag set yet, this is the first result for the load.
            callback.onAdLoaded();
        }
    }

    @Override
    public void e(String adUnitId, c_2 e) {
        IronSourceNetwork.b_3.remove(adUnitId);
        IronSourceNetwork.e = false;
        // Only this callback polls IronSourceNetwork.c; the other paths leave it unchanged.
        IronSourceNetwork.c.poll();
        // A null error skips logging and reports the failure with a null loading error.
        if (e != null) {
            callback.printError(e.a_5, e.b);
            callback.onAdLoadFailed(IronSourceNetwork.b(e.b));
        } else {
            callback.onAdLoadFailed(null);
        }
    }

    @Override
    public void b(String adUnitId) {
        callback.onAdShown();
    }

    @Override
    public void f(String adUnitId) {
        callback.onAdClicked();
    }

    @Override
    public void d(String adUnitId) {
        IronSourceNetwork.b_3.remove(adUnitId);
        IronSourceNetwork.e = false;
        callback.onAdClosed();
    }

    @Override
    public void a(String adUnitId, c_2 e) {
        IronSourceNetwork.b_3.remove(adUnitId);
        IronSourceNetwork.e = false;
        if (e != null) {
            callback.printError(e.a_5, e.b);
        }
        // Show failure is always reported; logging happens only when an error object is present.
        callback.onAdShowFailed();
    }
}
