// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.mediation.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public class ProviderEvent {
    public final int eventId;
    public final JSONObject data;
    public final long timestamp = System.currentTimeMillis();

    public ProviderEvent(int eventId, JSONObject data) {
        this.eventId = eventId;
        this.data = data;
    }

    public void addData(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return eventId + " " + data;
    }
}
