// Stand-in for the Appodeal SDK, which no registry serves (see README.md).
package com.appodeal.ads.adapters.ironsource;

import com.appodeal.ads.LoadingError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import f.g.d.f2.g_2;

public class IronSourceNetwork {
    /** The interstitial listener of each instance id. */
    public static final Map<String, g_2> b_3 = new HashMap<>();
    /** Instance ids whose loads wait for the one in progress. */
    public static final Queue<String> c = new ArrayDeque<>();
    /** Set while an interstitial load is pending. */
    public static boolean e;
    public static final Set<String> instances = new HashSet<>();

    /** The network params of an ironSource placement: its instance id and its config. */
    public static class e_2 {
        public final String a;
        public final JSONObject b;

        public e_2(String a, JSONObject b) {
            this.a = a;
            this.b = b;
        }
    }

    /** Takes the configured instance ids, in place of the earlier ones. */
    public static void c(JSONArray instanceIds) {
        instances.clear();
        for (int i = 0; instanceIds != null && i < instanceIds.length(); i++) {
            instances.add(instanceIds.optString(i));
        }
    }

    public static boolean a(String instanceId) {
        return instances.contains(instanceId);
    }

    /** Maps an ironSource error code to the loading error that the host reports. */
    public static LoadingError b(int code) {
        switch (code) {
            case 509:
                return LoadingError.NoFill;
            case 1055:
                return LoadingError.TimeoutError;
            default:
                return LoadingError.InternalError;
        }
    }
}
