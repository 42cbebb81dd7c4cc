// Stand-in for the ironSource SDK, which no registry serves (see README.md).
package ads.rewarded;

import java.util.ArrayList;
import java.util.List;

import f.g.d.c2.d_2;
import f.g.d.h2.i_2;

/** The SDK object. */
public class o0 {
    public static o0 instance;

    public final d_2 g = new d_2();
    /** Set once initISDemandOnly has been called. */
    public boolean B;
    /** Set when rewarded video runs demand-only, not in mediation mode. */
    public boolean z_2;
    /** Instance ids whose loads wait for init or for the manager. */
    public final List<String> M = new ArrayList<>();
    /** The demand-only rewarded manager, once init has made it. */
    public s O;
    /** The server's configurations. */
    public i_2 l_2;

    public static synchronized o0 j() {
        if (instance == null) {
            instance = new o0();
        }
        return instance;
    }
}
