package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedRewardedCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.rewarded.o0;
import ads.rewarded.s;
import ads.rewarded.w0;
import app.facebook.rewarded.FacebookRewarded;
import app.ironsource.interstitial.IronSourceInterstitial;
import app.ironsource.rewarded.IronSourceRewarded;
import f.g.d.e2.g_2;
import f.g.d.h2.i_2;

/**
 * The Appodeal adapters' example (see README.md), left out of the test pass: does the Appodeal
 * host's part for each adapter against the SDK stand-ins and prints what its callback hears.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersExample {

    /** The host's callback: keeps what it hears. */
    public static class Heard implements UnifiedInterstitialCallback, UnifiedRewardedCallback {
        /**
         * Callback names in the order they arrive; AdaptersTest compares the whole list, so both
         * wording and order matter.
         */
        public final List<String> events = new ArrayList<>();
        /**
         * The last load error, which run passes back to the adapter's onError; it stays null until
         * a load fails.
         */
        public LoadingError loadingError;

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdLoadFailed(LoadingError error) {
            loadingError = error;
            events.add("load failed " + error);
        }

        @Override
        public void printError(String message, Object code) {
            // Code comes before message, so code 1001 with "No fill: empty placement id" reads
            // "error 1001 No fill: empty placement id".
            events.add("error " + code + " " + message);
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onAdExpired() {
            events.add("expired");
        }

        @Override
        public void onAdShown() {
            events.add("shown");
        }

        @Override
        public void onAdShowFailed() {
            events.add("show failed");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onAdFinished() {
            events.add("finished");
        }
    }

    public static Activity activity() {
        return Robolectric.buildActivity(Activity.class).get();
    }

    public static void idle() {
        // Runs everything queued on the main looper, since adapters may post their callbacks there
        // instead of calling them at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host's part: load, then onLoaded or onError, show, then onDestroy; returns what the callback heard. */
    public static List<String> run(UnifiedFullscreenAd adapter, Object networkParams) throws Exception {
        Activity activity = activity();
        Heard heard = new Heard();
        adapter.load(activity, null, networkParams, heard);
        // Without this idle, a load that reports through the main looper would not yet have said
        // loaded, and run would take the onError branch.
        idle();
        if (heard.events.contains("loaded")) {
            adapter.onLoaded();
        } else {
            adapter.onError(heard.loadingError);
        }
        // show runs even after a failed load, so the failure path ends with show failed.
        adapter.show(activity, heard);
        idle();
        adapter.onDestroy();
        return heard.events;
    }

    /** A fresh ironSource SDK, initialized demand-only with rewarded video data, as the host leaves it. */
    public static o0 initIronSource() {
        o0.instance = null;
        o0 sdk = o0.j();
        // ironSourceRewardedLoadPreconditions undoes these settings one at a time, and each one
        // alone makes the rewarded load fail, so all of them are set here.
        sdk.B = true;
        sdk.z_2 = true;
        sdk.O = new s();
        sdk.l_2 = new i_2();
        sdk.l_2.c = new g_2();
        sdk.l_2.c.a = new JSONObject();
        w0.d().state = w0.b.INITIATED;
        w0.d().failed = false;
        // These statics outlive a test; AdaptersTest expects a run to leave b_3 empty and e false,
        // so they start out that way.
        IronSourceNetwork.b_3.clear();
        IronSourceNetwork.c.clear();
        IronSourceNetwork.e = false;
        return sdk;
    }

    /** The network params of an instance, configured with the instances given. */
    public static IronSourceNetwork.e_2 ironSource(String instanceId, String... instances) {
        // ironSource("i", "i") gives id i with {"instances":["i"]}; ironSource("r") gives id r
        // with an empty instances array.
        return new IronSourceNetwork.e_2(instanceId, new JSONObject(Map.of("instances", new JSONArray(List.of(instances)))));
    }

    @Test
    public void main() throws Exception {
        // Called only once, so the three runs below share ironSource state, with no reset between
        // them.
        initIronSource();
        System.out.println("FacebookRewarded heard " + run(new FacebookRewarded(), new FacebookNetwork.b("placement")));
        System.out.println("IronSourceInterstitial heard " + run(new IronSourceInterstitial(), ironSource("interstitial", "interstitial")));
        System.out.println("IronSourceRewarded heard " + run(new IronSourceRewarded(), ironSource("rewarded")));
    }
}
