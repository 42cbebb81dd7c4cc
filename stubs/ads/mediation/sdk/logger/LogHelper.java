// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.mediation.sdk.logger;

import android.util.Log;

public class LogHelper {
    public enum Tag {
        INTERNAL,
        NATIVE,
        ADAPTER_API,
        ADAPTER_CALLBACK
    }

    /** Logs at a level from 0 (verbose detail) to 3 (error). */
    public void log(Tag tag, String message, int level) {
        Log.println(Log.DEBUG + level, tag.name(), message);
    }
}
