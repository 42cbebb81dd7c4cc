// Stand-in for the ironSource SDK, which no registry serves (see README.md).
package f.g.d.e2;

import org.json.JSONObject;

/** The rewarded video configuration: the server response's rewarded video data, or null. */
public class g_2 {
    public JSONObject a;
}
