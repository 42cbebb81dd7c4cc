// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.rewarded;

import java.util.ArrayList;
import java.util.List;

import ads.mediation.sdk.listeners.LoadListener;
import ads.mediation.sdk.logger.ErrorInfo;

/** The load manager: keeps each failure that it hears. */
public class AdLoadManager implements LoadListener {
    public final List<String> calls = new ArrayList<>();

    public synchronized void onAdLoadFailed(ErrorInfo error, AdSmashBase smash, long duration) {
        calls.add("onAdLoadFailed(" + error + ", duration=" + duration + ")");
    }
}
