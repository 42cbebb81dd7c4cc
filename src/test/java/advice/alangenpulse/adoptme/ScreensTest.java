/*
 * Walks the app's screens after the splash for each ad network: start serves a config of six ids
 * plus some tips, launches the splash and opens the main screen it starts. through runs a click or
 * back press that goes via an interstitial, checks that the loading dialog shows and is gone once
 * the next screen opens, and returns that screen. laterRun marks the install as seen, which sends
 * Start to the tips list instead of the onboarding screens. The tests check the ad rows in the
 * tips list, the tip content page, the rate button's store and web fallbacks, and each network's
 * interstitial order.
 */
package advice.alangenpulse.adoptme;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.appodeal.ads.Appodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.AdsApplication;
import app.ads.AdmobProvider;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    static final String[] TIPS = {"T1|one", "T2|two", "T3|three", "T4|four", "T5|five", "T6|six", "T7|seven"};

    /** Launches the app with the network's ids and the first count tips; returns the main screen. */
    static MainActivity start(int count, String... ids) throws Exception {
        // Six id lines then the first count tips, so count 4 makes a ten-line config.
        String[] config = new String[6 + count];
        System.arraycopy(ids, 0, config, 0, 6);
        System.arraycopy(TIPS, 0, config, 6, count);
        AppRun.serve(config);
        return AppRun.open(AppRun.next(AppRun.launch()));
    }

    static void laterRun() {
        // Stored before launch, so Start skips onboarding and opens the tips list.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).edit().putString("FirstTimeInstall", "Yes").commit();
    }

    /** Runs the click or back that shows an interstitial: the loading dialog shows, then goes as the next screen opens. */
    static <A extends Activity> A through(Activity from, Runnable action) throws Exception {
        action.run();
        // Taken right after the action, so this is the loading dialog the action showed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        A next = AppRun.open(AppRun.next(from));
        assertFalse(loading.isShowing());
        return next;
    }

    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void firstRunLeadsThroughOnboardingToTheTips() throws Exception {
        // The ads render as text holding their id, so each slot shows which id it was loaded with.
        MainActivity main = start(4, "facebook", "app", "banner", "native-banner", "interstitial", "native");
        assertEquals(asList("Banner ad banner"), AppRun.texts(main.bannerLayout));
        assertEquals(asList("Native ad native"), AppRun.texts(main.nativeAdLayout));

        // On a first run Start leads to Select and records the install as seen.
        Select select = through(main, main.startButton::performClick);
        assertEquals("Yes", main.getSharedPreferences("PREFERENCE", 0).getString("FirstTimeInstall", ""));
        assertEquals(asList("Native ad native"), AppRun.texts(select.nativeAdLayout));
        User user = through(select, select.submitButton::performClick);
        // User and Level open the next screen without the loading dialog, so they are followed
        // with next and open.
        user.submitButton.performClick();
        Level level = AppRun.open(AppRun.next(user));
        level.submitButton.performClick();
        assertEquals(Tips.class.getName(), AppRun.next(level).getComponent().getClassName());
    }

    @Test
    public void aTipLeadsToItsContentAndBackToTheMainScreen() throws Exception {
        laterRun();
        MainActivity main = start(4, "facebook", "app", "banner", "native-banner", "interstitial", "native");
        Tips tips = through(main, main.startButton::performClick);
        LinearLayout list = tips.tipsContainer;
        // Four Facebook tips get a native banner row after every second tip, six rows in all.
        assertEquals(asList("T1", "T2", "Native banner ad native-banner", "T3", "T4", "Native banner ad native-banner"), AppRun.texts(list));
        assertEquals(R.drawable.btncolor, background(list.getChildAt(0)));
        assertEquals(R.drawable.btncolor2, background(list.getChildAt(1)));
        // Colours alternate by tip, not by row: T3 sits after an ad row yet takes btncolor again.
        assertEquals(R.drawable.btncolor, background(list.getChildAt(3)));

        // Child 3 is T3, so its page shows title T3 and text three between the ads.
        TipContent content = through(tips, list.getChildAt(3)::performClick);
        assertEquals(asList("Banner ad banner", "T3", "three", "Native banner ad native-banner", "Native ad native"),
                AppRun.texts(content.findViewById(android.R.id.content)));
        Tips back = through(content, content::onBackPressed);
        assertEquals(MainActivity.class, through(back, back::onBackPressed).getClass());
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() throws Exception {
        MainActivity main = start(1, "facebook", "app", "banner", "native-banner", "interstitial", "native");
        // Rate is the third child of the Start button's row.
        View rate = ((ViewGroup) main.startButton.getParent()).getChildAt(2);
        rate.performClick();
        assertEquals(Uri.parse("market://details?id=advice.alangenpulse.adoptme"), shadowOf(main).getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=advice.alangenpulse.adoptme"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        // checkActivities makes starting an intent with no handler fail, so the market link fails
        // and the app opens the web page that the fake browser handles.
        shadowOf(main.getApplication()).checkActivities(true);
        rate.performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void admobShowsItsInterstitialAndOneThatFailsToLoadStillOpensTheTarget() throws Exception {
        laterRun();
        MainActivity main = start(7, "admob", "app", "banner", "native-banner", "interstitial", "native");
        assertEquals(asList("Banner ad banner"), AppRun.texts(main.bannerLayout));
        // With AdMob the main screen shows no native ad.
        assertEquals(0, main.nativeAdLayout.getChildCount());

        Tips tips = through(main, main.startButton::performClick);
        LinearLayout list = tips.tipsContainer;
        assertEquals(asList("T1", "T2", "T3", "T4", "T5", "T6", "T7"), AppRun.texts(list));
        // Seven tips plus two ad rows at 3 and 7: an AdMob row follows every third tip.
        assertEquals(9, list.getChildCount());
        assertEquals(Collections.nCopies(2, LinearLayout.class), asList(list.getChildAt(3).getClass(), list.getChildAt(7).getClass()));

        ((AdmobProvider) AdsApplication.adProvider).interstitialUnitId = "";
        // An empty unit id makes the interstitial fail to load, yet back still reaches the main
        // screen.
        assertEquals(MainActivity.class, through(tips, tips::onBackPressed).getClass());
    }

    @Test
    public void appodealOpensTheTargetThenShowsTheInterstitial() throws Exception {
        MainActivity main = start(2, "appodeal", "key", "", "", "", "");
        // With Appodeal the slots show generic ads, since every id after the key is blank.
        assertEquals(asList("Banner ad"), AppRun.texts(main.bannerLayout));
        assertEquals(asList("Native ad 1", "Sponsored", "Install"), AppRun.texts(main.nativeAdLayout));

        main.startButton.performClick();
        // the most recent screen comes first
        assertEquals(Appodeal.InterstitialActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Select was started before the interstitial, so the target opens first.
        assertEquals(Select.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
