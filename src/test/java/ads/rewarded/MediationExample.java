package ads.rewarded;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.mediation.sdk.events.EventManager;
import ads.mediation.sdk.listeners.RewardedVideoSmashListener;
import ads.mediation.sdk.logger.ErrorInfo;
import ads.mediation.sdk.model.ProviderSettings;

/**
 * The mediation example (see README.md), left out of the test pass: does the mediation SDK's
 * part for one RewardedVideoSmash and one LoadTimeoutTask against the stand-ins, and prints the
 * provider events logged and what the managers and the app's listener heard.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {

    /** The network adapter: keeps the calls that the smash makes; its ad is there when available is set. */
    public static class Adapter implements AdSmash.Adapter {
        public final List<String> calls = new ArrayList<>();
        /**
         * Read by isRewardedVideoAvailable; the example sets it before the availability callback
         * so both agree.
         */
        public boolean available;

        @Override
        public void addRewardedVideoListener(RewardedVideoSmashListener listener) {
            calls.add("addRewardedVideoListener");
        }

        @Override
        public void initRewardedVideo(String appKey, String userId, JSONObject config, RewardedVideoSmashListener listener) {
            calls.add("initRewardedVideo");
        }

        @Override
        public void fetchRewardedVideoForAutomaticLoad(JSONObject config, RewardedVideoSmashListener listener) {
            calls.add("fetchRewardedVideoForAutomaticLoad");
        }

        @Override
        public boolean isRewardedVideoAvailable(JSONObject config) {
            return available;
        }
    }

    /** The app's listener: keeps what it hears. */
    public static class AppListener implements RewardedVideoMediationManager.Listener {
        public final List<String> heard = new ArrayList<>();

        @Override
        public void onRewardedVideoAdOpened() {
            heard.add("opened");
        }

        @Override
        public void onRewardedVideoAdClosed() {
            heard.add("closed");
        }

        @Override
        public void onRewardedVideoAdRewarded(RewardedVideoMediationManager.Placement placement) {
            heard.add("rewarded " + placement.rewardAmount + " " + placement.rewardName);
        }

        @Override
        public void onRewardedVideoAdClicked(RewardedVideoMediationManager.Placement placement) {
            heard.add("clicked " + placement.name);
        }

        @Override
        public void onRewardedVideoAdShowFailed(ErrorInfo error) {
            heard.add("show failed " + error);
        }
    }

    /** A manager for user "user" with a placement and the app's listener, and an empty event log. */
    public static RewardedVideoMediationManager manager() {
        RewardedVideoMediationManager manager = new RewardedVideoMediationManager();
        manager.userId = "user";
        manager.currentPlacement = new RewardedVideoMediationManager.Placement("DefaultRewardedVideo", "coins", 10);
        manager.rewardedListener = new AppListener();
        // The event log is a shared singleton, so each manager starts it empty; events from an
        // earlier test would otherwise shift the indexes that tests read.
        EventManager.getInstance().events.clear();
        return manager;
    }

    /** A smash of the provider, with its settings (JSON) and an adapter, in the manager. */
    public static RewardedVideoSmash smash(RewardedVideoMediationManager manager, String provider, String settings, int initTimeout) throws Exception {
        // initTimeout is in seconds: with 1, the init timer's event in MediationTest reports a
        // duration of at least 900 ms.
        RewardedVideoSmash smash = new RewardedVideoSmash(new ProviderSettings(provider, new JSONObject(settings)), initTimeout);
        smash.adapter = new Adapter();
        // The manager hears the smash's availability flips and show endings through this field.
        smash.listener = manager;
        // In the manager's list, a close on another smash can reload this one.
        manager.smashes.add(smash);
        return smash;
    }

    /**
     * Prints rather than asserts; the checks are in MediationTest.
     */
    @Test
    public void main() throws Exception {
        RewardedVideoMediationManager manager = manager();
        RewardedVideoSmash smash = smash(manager, "network", "{\"instanceName\": \"network-1\", \"maxAdsPerSession\": 5}", 30);
        // Starts the init timer, which the first availability answer stops.
        smash.initAd("appKey", "user");
        ((Adapter) smash.adapter).available = true;
        smash.onRewardedVideoAvailabilityChanged(true);
        smash.loadAd();
        // A second answer after the load carries no duration, and a repeat of the same value does
        // not reach the manager.
        smash.onRewardedVideoAvailabilityChanged(true);
        smash.onRewardedVideoAdOpened();
        smash.onRewardedVideoAdVisible();
        smash.onRewardedVideoAdClicked();
        smash.onRewardedVideoAdRewarded();
        smash.onRewardedVideoAdClosed();

        AdLoadManager loadManager = new AdLoadManager();
        AdSmashBase load = new AdSmashBase(loadManager);
        load.loadAd(100);
        // The loop has no time limit; it ends only when the load finishes, fails or times out.
        while (load.getState() == BaseSmash.SmashState.LOAD_IN_PROGRESS) {
            Thread.sleep(10);
        }

        EventManager.getInstance().events.forEach(event -> System.out.println("event " + event));
        System.out.println("adapter heard " + ((Adapter) smash.adapter).calls);
        System.out.println("manager heard " + manager.calls);
        System.out.println("app listener heard " + ((AppListener) manager.rewardedListener).heard);
        System.out.println("load manager heard " + loadManager.calls + ", load state " + load.getState());
    }
}
