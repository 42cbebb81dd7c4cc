// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.rewarded;

public abstract class BaseSmash {
    public enum SmashState {
        NOT_LOADED,
        LOAD_IN_PROGRESS,
        LOADED
    }
}
