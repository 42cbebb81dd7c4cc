// Stand-in for the ironSource SDK, which no registry serves (see README.md).
package f.g.d.f2;

import f.g.d.c2.c_2;

/** The demand-only interstitial listener of one instance. */
public interface g_2 {
    /** Ready. */
    void c(String instanceId);

    /** Load failed. */
    void e(String instanceId, c_2 error);

    /** Opened. */
    void b(String instanceId);

    /** Clicked. */
    void f(String instanceId);

    /** Closed. */
    void d(String instanceId);

    /** Show failed. */
    void a(String instanceId, c_2 error);
}
