// Stand-in for the ironSource SDK, which no registry serves (see README.md).
package f.g.d.c2;

import android.util.Log;

/** The logger. */
public class d_2 {
    public enum a {
        API
    }

    public void b(a tag, String message, int level) {
        Log.println(Log.DEBUG + level, tag.name(), message);
    }

    public void c(a tag, String message, Throwable error) {
        Log.e(tag.name(), message, error);
    }
}
