// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.mediation.sdk.utils;

import java.util.HashMap;
import java.util.Map;

/** Counts the ads shown in the session, per ad unit. */
public class SmashStats {
    public static final SmashStats instance = new SmashStats();

    public final Map<Integer, Integer> shownPerAdUnit = new HashMap<>();

    public static SmashStats getInstance() {
        return instance;
    }

    public synchronized void updateState(int adUnit) {
        shownPerAdUnit.merge(adUnit, 1, Integer::sum);
    }
}
