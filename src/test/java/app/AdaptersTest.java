package app;

import static app.AdaptersExample.activity;
import static app.AdaptersExample.idle;
import static app.AdaptersExample.ironSource;
import static app.AdaptersExample.run;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import ads.rewarded.o0;
import ads.rewarded.s;
import ads.rewarded.w0;
import app.facebook.rewarded.FacebookRewarded;
import app.ironsource.interstitial.IronSourceInterstitial;
import app.ironsource.rewarded.IronSourceRewarded;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * JUnit makes a new test object for each test, so this list starts empty every time; only the
     * tests that call an adapter directly use it, because run keeps its own.
     */
    AdaptersExample.Heard heard = new AdaptersExample.Heard();

    @Before
    public void init() {
        AdaptersExample.initIronSource();
        // Cleared so that an id marked ready in one test cannot let a load in another test succeed
        // at once.
        f.f.b.c.a.readyInterstitials.clear();
        f.f.b.c.a.readyRewarded.clear();
    }

    @Test
    public void facebookRewardedLoadsAndShows() throws Exception {
        // Unlike the ironSource rewarded adapter, this one also reports clicked, after finished.
        assertEquals(asList("loaded", "shown", "finished", "clicked", "closed"), run(new FacebookRewarded(), new FacebookNetwork.b("placement")));
    }

    @Test
    public void facebookRewardedFailsToLoadWithTheMappedErrorAndThenToShow() throws Exception {
        // An empty placement id fails the load. printError comes first with code 1001, which the
        // adapter maps to NoFill, and the later show fails because there is no ad.
        assertEquals(asList("error 1001 No fill: empty placement id", "load failed NoFill", "show failed"),
                run(new FacebookRewarded(), new FacebookNetwork.b("")));
    }

    @Test
    public void facebookRewardedShowFailsAfterInvalidationOrDestroy() throws Exception {
        FacebookRewarded adapter = new FacebookRewarded();
        adapter.load(activity(), null, new FacebookNetwork.b("placement"), heard);
        idle();
        // Destroying the network ad behind the adapter's back must make the next show fail rather
        // than play it.
        adapter.rewardedAd.destroy();
        adapter.show(activity(), heard);
        adapter.load(activity(), null, new FacebookNetwork.b("placement"), heard);
        idle();
        // onDestroy after a second good load clears rewardedAd, so this show fails too, giving
        // loaded, show failed, loaded, show failed.
        adapter.onDestroy();
        adapter.show(activity(), heard);
        assertNull(adapter.rewardedAd);
        assertEquals(asList("loaded", "show failed", "loaded", "show failed"), heard.events);
    }

    @Test
    public void ironSourceInterstitialLoadsAndShows() throws Exception {
        assertEquals(asList("loaded", "shown", "closed"), run(new IronSourceInterstitial(), ironSource("i", "i")));
        assertTrue(IronSourceNetwork.b_3.isEmpty());
        assertFalse(IronSourceNetwork.e);
    }

    @Test
    public void ironSourceInterstitialReadyAtOnceLoadsWithoutARequest() throws Exception {
        f.f.b.c.a.readyInterstitials.add("i");
        // There is no idle here: with i already marked ready, loaded must arrive during load
        // itself, and e never becomes true.
        new IronSourceInterstitial().load(activity(), null, ironSource("i", "i"), heard);
        assertEquals(asList("loaded"), heard.events);
        assertFalse(IronSourceNetwork.e);
    }

    @Test
    public void unconfiguredIronSourceInterstitialIsCanceledWhileALoadIsPendingElseIncorrect() throws Exception {
        IronSourceNetwork.e = true;
        // The id i is not among the configured instances (only other), and with e set this load
        // must be canceled.
        new IronSourceInterstitial().load(activity(), null, ironSource("i", "other"), heard);
        // Reset by hand, because init runs only before each test and not between these two loads.
        IronSourceNetwork.e = false;
        // With e clear and no instances at all, the same unconfigured id must be reported as
        // IncorrectAdunit instead.
        new IronSourceInterstitial().load(activity(), null, ironSource("i"), heard);
        assertEquals(asList("load failed Canceled", "load failed IncorrectAdunit"), heard.events);
        assertTrue(IronSourceNetwork.b_3.isEmpty());
    }

    @Test
    public void ironSourceAvailabilityAfterALoadExpiresTheAd() throws Exception {
        IronSourceInterstitial adapter = new IronSourceInterstitial();
        adapter.load(activity(), null, ironSource("i", "i"), heard);
        idle();
        adapter.onLoaded();
        // After onLoaded, the entry that load left in b_3 is invoked with the instance id; the
        // adapter must then report expired, and the entry must be gone.
        IronSourceNetwork.b_3.get("i").c("i");
        assertEquals(asList("loaded", "expired"), heard.events);
        assertTrue(IronSourceNetwork.b_3.isEmpty());
        assertFalse(IronSourceNetwork.e);
    }

    @Test
    public void ironSourceInterstitialLoadFailureDropsTheQueueHeadAndMapsTheError() throws Exception {
        // An entry queued ahead of the empty-id load; the failure must remove it, so c ends empty.
        IronSourceNetwork.c.add("waiting");
        // Code 509 maps to NoFill, the same mapped error as Facebook's 1001.
        assertEquals(asList("error 509 No ads to show", "load failed NoFill", "show failed"), run(new IronSourceInterstitial(), ironSource("", "")));
        assertTrue(IronSourceNetwork.c.isEmpty());
        assertFalse(IronSourceNetwork.e);
    }

    @Test
    public void ironSourceRewardedLoadsThroughTheManagerAndShows() throws Exception {
        // The rewarded manager path reports no clicked event, so the list has four names.
        assertEquals(asList("loaded", "shown", "finished", "closed"), run(new IronSourceRewarded(), ironSource("r")));
    }

    /** What a rewarded load hears with the SDK state that setup leaves. */
    List<String> loadRewarded(Consumer<o0> setup) throws Exception {
        // Called again because this helper runs several times within one test, while @Before runs
        // only once per test.
        init();
        heard.events.clear();
        // setup acts after the reset, so each case changes one thing on an otherwise loadable SDK.
        setup.accept(o0.j());
        // There is no idle, so only what load reports at once is captured.
        new IronSourceRewarded().load(activity(), null, ironSource("r"), heard);
        return heard.events;
    }

    @Test
    public void ironSourceRewardedLoadPreconditions() throws Exception {
        // Codes 508 and 510 both map to InternalError, and each message names the precondition
        // that failed.
        assertEquals(asList("error 508 initISDemandOnly() must be called before loadISDemandOnlyRewardedVideo()", "load failed InternalError"),
                loadRewarded(sdk -> sdk.B = false));
        assertEquals(asList("error 508 Rewarded video was initialized in mediation mode", "load failed InternalError"),
                loadRewarded(sdk -> sdk.z_2 = false));
        List<String> initFailed = asList("error 508 Rewarded Video: init() had failed", "load failed InternalError");
        assertEquals(initFailed, loadRewarded(sdk -> w0.d().state = w0.b.INIT_FAILED));
        // An init still in progress whose failed flag is set counts the same as a failed init.
        assertEquals(initFailed, loadRewarded(sdk -> {
            w0.d().state = w0.b.INIT_IN_PROGRESS;
            w0.d().failed = true;
        }));
        assertEquals(asList("error 508 Rewarded Video: the server response does not contain rewarded video data", "load failed InternalError"),
                loadRewarded(sdk -> sdk.l_2.c.a = null));
        // When the manager throws, its exception message becomes the 510 error text.
        assertEquals(asList("error 510 manager down", "load failed InternalError"), loadRewarded(sdk -> sdk.O = new s() {
            @Override
            public void a(String instanceId, String adMarkup, boolean isBidder) {
                throw new IllegalStateException("manager down");
            }
        }));
        // An init still in progress reports nothing at once; afterwards M holds just r.
        assertEquals(Collections.emptyList(), loadRewarded(sdk -> w0.d().state = w0.b.INIT_IN_PROGRESS));
        assertEquals(asList("r"), o0.j().M);
        // With no manager the load also stays silent, and M again holds just r.
        assertEquals(Collections.emptyList(), loadRewarded(sdk -> sdk.O = null));
        assertEquals(asList("r"), o0.j().M);
    }

    @Test
    public void ironSourceRewardedShowFailures() throws Exception {
        IronSourceRewarded adapter = new IronSourceRewarded();
        adapter.load(activity(), null, ironSource("r"), heard);
        // At this point the posted loaded has not arrived, so the show fails without an error
        // line; the idle below then delivers loaded.
        adapter.show(activity(), heard);
        idle();
        // A loaded ad still cannot be shown in mediation mode or without a manager; each case
        // prints its 508 error before show failed.
        o0.j().z_2 = false;
        adapter.show(activity(), heard);
        o0.j().z_2 = true;
        o0.j().O = null;
        adapter.show(activity(), heard);
        assertEquals(asList("show failed", "loaded",
                "error 508 Rewarded video was initialized in mediation mode. Use showRewardedVideo instead", "show failed",
                "error 508 Rewarded video was not initiated", "show failed"), heard.events);
    }
}
