package ads.rewarded;

import static ads.rewarded.MediationExample.manager;
import static ads.rewarded.MediationExample.smash;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.mediation.analytics.ProviderEvent;
import ads.mediation.sdk.events.EventManager;
import ads.mediation.sdk.utils.ProviderUtils;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    /**
     * JUnit builds a new instance per test, so this initializer runs before each test and empties
     * the shared event log through manager().
     */
    RewardedVideoMediationManager manager = manager();
    List<String> heard = ((MediationExample.AppListener) manager.rewardedListener).heard;

    /**
     * The singleton's own list, so it shows events logged by any smash since manager() last
     * cleared it.
     */
    static List<ProviderEvent> events() {
        return EventManager.getInstance().events;
    }

    static List<Integer> eventIds() {
        List<Integer> ids = new ArrayList<>();
        events().forEach(event -> ids.add(event.eventId));
        return ids;
    }

    static List<String> adapterCalls(AdSmash smash) {
        return ((MediationExample.Adapter) smash.adapter).calls;
    }

    @Test
    public void smashReportsItsProviderFromInitToClose() throws Exception {
        RewardedVideoSmash smash = smash(manager, "network", "{}", 30);
        smash.initAd("appKey", "user");
        // initAd starts the init timer and the first availability answer stops it, so it cannot
        // later report the provider unavailable.
        assertNotNull(smash.timer);
        smash.onRewardedVideoAvailabilityChanged(true);
        assertNull(smash.timer);
        // The answer that ends the init wait carries how long the provider took.
        assertTrue(events().get(0).data.has("duration"));
        smash.onRewardedVideoAdOpened();
        smash.onRewardedVideoAdVisible();
        smash.onRewardedVideoAdClicked();
        smash.onRewardedVideoAdRewarded();
        smash.onRewardedVideoAdShowFailed(new ads.mediation.sdk.logger.ErrorInfo(1, "gone"));
        smash.onRewardedVideoAdClosed();

        // Eight events for eight calls; the close adds both 1203 and 1001, so one of the earlier
        // calls logs nothing.
        assertEquals(asList(1002, 1005, 1206, 1006, 1010, 1202, 1203, 1001), eventIds());
        // Visible, opened, clicked and rewarded do not reach the manager; only the availability
        // flip and two show ends do.
        assertEquals(asList("onAvailabilityChanged(true, network)", "onShowEnded()", "onShowEnded()"), manager.calls);
        // Click and reward text come from the placement set in manager(): DefaultRewardedVideo, 10
        // coins; the error prints as errorCode and errorMessage.
        assertEquals(asList("opened", "clicked DefaultRewardedVideo", "rewarded 10 coins", "show failed errorCode:1, errorMessage:gone", "closed"), heard);
        assertEquals(asList("addRewardedVideoListener", "initRewardedVideo", "fetchRewardedVideoForAutomaticLoad"), adapterCalls(smash));

        smash.iterationCount = 2;
        ((MediationExample.Adapter) smash.adapter).available = false;
        // With the adapter now reporting no ad, the refresh resets the iteration count from 2 to 0
        // and marks the smash NOT_AVAILABLE.
        smash.refreshAvailability();
        assertEquals(asList(0, AdSmash.Status.NOT_AVAILABLE), asList(smash.iterationCount, smash.status));
    }

    @Test
    public void capsComeFromTheSettingsWith99ByDefault() throws Exception {
        RewardedVideoSmash smash = smash(manager, "network", "{\"maxAdsPerIteration\": 3, \"maxAdsPerSession\": \"many\"}", 30);
        // The numeric 3 is taken as is; "many" is not a number and maxAdsPerDay is absent, so both
        // fall back to 99.
        assertEquals(asList(3, 99, 99), asList(smash.maxAdsPerIteration, smash.maxAdsPerSession, smash.maxAdsPerDay));
    }

    @Test
    public void onlyTheFirstAnswerAfterALoadHasADurationAndOnlyFlipsReachTheManager() throws Exception {
        RewardedVideoSmash smash = smash(manager, "network", "{}", 30);
        smash.loadAd();
        smash.onRewardedVideoAvailabilityChanged(false);
        smash.onRewardedVideoAvailabilityChanged(false);
        smash.onRewardedVideoAvailabilityChanged(true);
        smash.onRewardedVideoLoadFailed(new ads.mediation.sdk.logger.ErrorInfo(509, "no fill"));

        // Each of the four answers logs an event, but only the first after loadAd carries a
        // duration.
        assertEquals(asList(1200, 1208, 1207, 1212), eventIds());
        assertTrue(events().get(0).data.has("duration"));
        assertFalse(events().get(1).data.has("duration"));
        // The second false repeats the state and is dropped, and the load failure is logged
        // without telling the manager.
        assertEquals(asList("onAvailabilityChanged(false, network)", "onAvailabilityChanged(true, network)"), manager.calls);
    }

    @Test
    public void initTimerMarksTheProviderUnavailableWhenNothingStopsIt() throws Exception {
        // An init timeout of 1 ends after about a second, hence the duration of at least 900 ms
        // below.
        smash(manager, "network", "{}", 1).initAd("appKey", "user");
        long end = System.currentTimeMillis() + 5000;
        // The timer fires on another thread, so this polls; the 5 s cap keeps a broken timer from
        // hanging the test.
        while (manager.calls.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(asList("onAvailabilityChanged(false, network)"), manager.calls);
        assertTrue(events().get(0).data.getLong("duration") >= 900);
    }

    @Test
    public void rewardFallsBackToTheSessionPlacementAndIsKeptWithoutOne() throws Exception {
        RewardedVideoSmash smash = smash(manager, "network", "{}", 30);
        manager.currentPlacement = null;
        AppController.getInstance().sessionSettings.placementsHolder.placementsSource.currentPlacement =
                new RewardedVideoMediationManager.Placement("Session", "gems", 2);
        // With no manager placement the reward uses the session's current one, Session with 2
        // gems.
        smash.onRewardedVideoAdRewarded();
        manager.currentPlacement = null;
        manager.userId = "other";
        AppController.getInstance().sessionSettings.placementsHolder.placementsSource.currentPlacement = null;
        // With no placement anywhere the app hears nothing, yet the event is still logged, just
        // without a placement.
        smash.onRewardedVideoAdRewarded();

        assertEquals(asList("rewarded 2 gems"), heard);
        assertEquals("Session", events().get(0).data.getString("placement"));
        assertFalse(events().get(1).data.has("placement"));
        for (int i = 0; i < 2; i++) {
            ProviderEvent event = events().get(i);
            // transId encodes timestamp, user id and provider, so switching the user from user to
            // other changes it.
            assertEquals(ProviderUtils.encode(event.timestamp + (i == 0 ? "user" : "other") + "network"), event.data.getString("transId"));
        }
        assertNotEquals(events().get(0).data.getString("transId"), events().get(1).data.getString("transId"));
    }

    @Test
    public void closeReloadsTheProvidersWithoutAnAdAndLogs1001OnlyWhenNotCapped() throws Exception {
        RewardedVideoSmash shown = smash(manager, "shown", "{}", 30);
        RewardedVideoSmash empty = smash(manager, "empty", "{}", 30);
        RewardedVideoSmash ready = smash(manager, "ready", "{}", 30);
        empty.status = AdSmash.Status.NOT_AVAILABLE;
        ready.status = AdSmash.Status.AVAILABLE;
        shown.status = AdSmash.Status.CAPPED_PER_SESSION;
        // The closed smash and the NOT_AVAILABLE one both fetch again while the AVAILABLE one is
        // left alone; only empty gets a 1001, and shown, whose status is CAPPED_PER_SESSION, ends
        // not loading.
        shown.onRewardedVideoAdClosed();
        assertEquals(asList(1203, 1001), eventIds());
        assertEquals("empty", events().get(1).data.getString("provider"));
        assertEquals(asList("fetchRewardedVideoForAutomaticLoad"), adapterCalls(empty));
        assertEquals(asList(), adapterCalls(ready));
        assertEquals(asList("fetchRewardedVideoForAutomaticLoad"), adapterCalls(shown));
        assertFalse(shown.isLoading.get());

        shown.status = AdSmash.Status.AVAILABLE;
        manager.cappingHelper.cappedProviders.add("shown");
        shown.onRewardedVideoAdClosed();
        manager.cappingHelper.cappedProviders.clear();
        shown.onRewardedVideoAdClosed();
        // Capped in the helper, shown adds no 1001 of its own; once uncapped and AVAILABLE, its
        // close logs a second 1001 and leaves it loading.
        assertEquals(asList(1203, 1001, 1203, 1001, 1203, 1001, 1001), eventIds());
        assertTrue(shown.isLoading.get());
    }

    @Test
    public void loadTimeoutFailsOnlyALoadStillInProgress() {
        AdLoadManager loadManager = new AdLoadManager();
        AdSmashBase smash = new AdSmashBase(loadManager);
        smash.state.set(BaseSmash.SmashState.LOADED);
        // A smash already LOADED is left alone and the manager hears nothing.
        new LoadTimeoutTask(smash).run();
        assertEquals(BaseSmash.SmashState.LOADED, smash.getState());
        assertTrue(loadManager.calls.isEmpty());

        smash.state.set(BaseSmash.SmashState.LOAD_IN_PROGRESS);
        // Backdating the start by 500 ms gives the timeout a duration to report.
        smash.loadStartTime = System.currentTimeMillis() - 500;
        new LoadTimeoutTask(smash).run();
        assertEquals(BaseSmash.SmashState.NOT_LOADED, smash.getState());
        String call = loadManager.calls.get(0);
        assertTrue(call.startsWith("onAdLoadFailed(errorCode:1055, errorMessage:load timed out, duration="));
        // Strips the trailing non-digits, then everything through the equals sign, leaving the
        // number: "duration=512)" becomes 512.
        assertTrue(Long.parseLong(call.replaceAll("\\D+$", "").replaceAll(".*=", "")) >= 500);
    }
}
