// Stand-in for the ironSource SDK, which no registry serves (see README.md).
package f.g.d.h2;

import f.g.d.e2.g_2;

/** The server's configurations. */
public class i_2 {
    public g_2 c;
}
