// Stand-in for the ironSource SDK, which no registry serves (see README.md).
package f.f.b.c;

import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import f.g.d.c2.c_2;
import f.g.d.f2.g_2;

/**
 * The demand-only API. An interstitial load with an empty instance id fails with 509, any other
 * makes the instance ready; a show of a ready one reports opened, then closed. The listener that
 * IronSourceNetwork holds for the instance hears each later on the main looper.
 */
public class a {
    public static final Set<String> readyInterstitials = new HashSet<>();
    public static final Set<String> readyRewarded = new HashSet<>();

    public static boolean Q(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    public static boolean R(String instanceId) {
        return readyRewarded.contains(instanceId);
    }

    public static void c0(String instanceId) {
        post(instanceId, listener -> {
            if (instanceId == null || instanceId.isEmpty()) {
                listener.e(instanceId, new c_2(509, "No ads to show"));
            } else {
                readyInterstitials.add(instanceId);
                listener.c(instanceId);
            }
        });
    }

    public static void r0(String instanceId) {
        boolean ready = readyInterstitials.remove(instanceId);
        post(instanceId, listener -> {
            if (ready) {
                listener.b(instanceId);
                listener.d(instanceId);
            } else {
                listener.a(instanceId, new c_2(509, "No ads to show"));
            }
        });
    }

    /** The error of a call made after init failed. */
    public static c_2 c(String message, String adUnit) {
        return new c_2(508, adUnit + ": " + message);
    }

    static void post(String instanceId, Consumer<g_2> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            g_2 listener = IronSourceNetwork.b_3.get(instanceId);
            if (listener != null) {
                event.accept(listener);
            }
        });
    }
}
