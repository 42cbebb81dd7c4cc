// Stand-in for the ironSource SDK, which no registry serves (see README.md).
package ads.rewarded;

/** The init state. */
public class w0 {
    public enum b {
        NOT_INIT,
        INIT_IN_PROGRESS,
        INIT_FAILED,
        INITIATED
    }

    public static final w0 instance = new w0();

    public b state = b.NOT_INIT;
    /** Set when init, still in progress, has already failed its tries. */
    public boolean failed;

    public static w0 d() {
        return instance;
    }

    public b c() {
        return state;
    }

    public boolean f() {
        return failed;
    }
}
