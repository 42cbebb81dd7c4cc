// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.mediation.sdk.model;

import org.json.JSONObject;

/** A provider's name and its settings from the server; the instance name defaults to the provider's. */
public class ProviderSettings {
    public final String providerName;
    public final String instanceName;
    public final JSONObject settings;

    public ProviderSettings(String providerName, JSONObject settings) {
        this.providerName = providerName;
        this.settings = settings;
        this.instanceName = settings.optString("instanceName", providerName);
    }
}
