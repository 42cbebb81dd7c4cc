// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.mediation.sdk.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.mediation.analytics.ProviderEvent;

/** Keeps the provider events logged, in order. */
public class EventManager {
    public static final EventManager instance = new EventManager();

    public final List<ProviderEvent> events = Collections.synchronizedList(new ArrayList<>());

    public static EventManager getInstance() {
        return instance;
    }

    public void log(ProviderEvent event) {
        events.add(event);
    }
}
