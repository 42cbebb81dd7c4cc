// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.rewarded;

/** The session: its placements and user ids. */
public class AppController {
    public static final AppController instance = new AppController();

    public final SessionSettings sessionSettings = new SessionSettings();
    public String dynamicUserId;
    public String overrideId;

    public static AppController getInstance() {
        return instance;
    }

    public String getDynamicUserId() {
        return dynamicUserId;
    }

    public String getOverrideId() {
        return overrideId;
    }

    public static class SessionSettings {
        public final PlacementsHolder placementsHolder = new PlacementsHolder();
    }

    public static class PlacementsHolder {
        public final PlacementsSource placementsSource = new PlacementsSource();
    }

    public static class PlacementsSource {
        public RewardedVideoMediationManager.Placement currentPlacement;

        public RewardedVideoMediationManager.Placement getCurrentPlacement() {
            return currentPlacement;
        }
    }
}
