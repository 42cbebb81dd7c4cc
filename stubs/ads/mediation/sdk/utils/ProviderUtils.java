// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.mediation.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ads.rewarded.AdSmash;

public class ProviderUtils {
    /** The fields of every event about a provider: its name, instance and ad unit. */
    public static JSONObject createBaseEventParams(AdSmash smash) {
        try {
            return new JSONObject()
                    .put("provider", smash.providerName)
                    .put("instanceName", smash.getInstanceName())
                    .put("adUnit", smash.getAdUnitString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The SHA-256 hash of the text, in hex. */
    public static String encode(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
