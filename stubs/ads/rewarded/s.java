// Stand-in for the ironSource SDK, which no registry serves (see README.md).
package ads.rewarded;

import android.os.Handler;
import android.os.Looper;

import f.g.d.c2.c_2;

/**
 * The demand-only rewarded manager. A load with an empty instance id fails with 509, any other
 * makes it available; a show of an available one reports opened, rewarded, then closed. k1 hears
 * each later on the main looper.
 */
public class s {
    public void a(String instanceId, String adMarkup, boolean isBidder) {
        post(() -> {
            if (instanceId == null || instanceId.isEmpty()) {
                k1.b.b(instanceId, new c_2(509, "No ads to show"));
            } else {
                f.f.b.c.a.readyRewarded.add(instanceId);
                k1.b.a(instanceId);
            }
        });
    }

    public void h(String instanceId) {
        boolean ready = f.f.b.c.a.readyRewarded.remove(instanceId);
        post(() -> {
            if (ready) {
                k1.b.d(instanceId);
                k1.b.e(instanceId);
                k1.b.f(instanceId);
            } else {
                k1.b.c(instanceId, new c_2(509, "No ads to show"));
            }
        });
    }

    static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
