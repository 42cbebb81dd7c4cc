package advice.alangenpulse.adoptme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import app.AdsApplication;
import app.ads.AdRegistry;
import app.ads.AdmobProvider;
import app.ads.FacebookProvider;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Six ids and one tip.
     */
    static final String[] ADMOB = {"AdMob", "app", "banner", "native-banner", "interstitial", "native", "Tip|text"};

    ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = connectivity.getActiveNetworkInfo();

    @After
    public void reconnect() {
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Cleared so wasKilled in a later test cannot pass on an earlier kill.
        ShadowProcess.clearKilledProcesses();
    }

    /** The next dialog that the splash screen shows after the one given. */
    static AlertDialog dialogAfter(Dialog previous, String message) throws Exception {
        // The latest dialog stays the old one until a new one shows, so this waits for a different
        // one; null accepts the first.
        AlertDialog dialog = (AlertDialog) AppRun.await(() -> ShadowDialog.getLatestDialog() != previous ? ShadowDialog.getLatestDialog() : null);
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void splashLoadsTheConfigAndOpensTheMainScreen() throws Exception {
        AppRun.serve("Facebook", "app", "banner", "native-banner", "interstitial", "native",
                "First|one", "Second|two|more", "Third|three");
        Splach splach = AppRun.launch();

        assertEquals(MainActivity.class.getName(), AppRun.next(splach).getComponent().getClassName());
        FacebookProvider provider = (FacebookProvider) AdsApplication.adProvider;
        assertSame(FacebookProvider.instance, provider);
        // Lines three to six map to banner, native banner, interstitial and native, whatever order
        // the provider lists its fields in.
        assertEquals("banner", provider.bannerPlacementId);
        assertEquals("interstitial", provider.interstitialPlacementId);
        assertEquals("native", provider.nativeAdPlacementId);
        assertEquals("native-banner", provider.nativeBannerPlacementId);
        assertArrayEquals(new String[]{"First", "Second", "Third"}, AdRegistry.tipTitles);
        assertEquals("two|more", AdRegistry.tipsByTitle.get("Second").text);
    }

    @Test
    public void splashInstallsTheAdmobProviderWithItsIds() throws Exception {
        AppRun.serve(ADMOB);
        assertEquals(MainActivity.class.getName(), AppRun.next(AppRun.launch()).getComponent().getClassName());
        AdmobProvider provider = (AdmobProvider) AdsApplication.adProvider;
        assertEquals("banner", provider.bannerUnitId);
        assertEquals("interstitial", provider.interstitialUnitId);
    }

    @Test
    public void notConnectedYesChecksAgainUntilTheConnectionIsBack() throws Exception {
        AppRun.serve(ADMOB);
        // No active network makes the splash's connection check fail.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splach splach = AppRun.launch();
        AlertDialog offline = dialogAfter(null, "You are not connected to the Internet please try again");

        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Yes while still offline checks again and shows a new dialog with the same message.
        AlertDialog again = dialogAfter(offline, "You are not connected to the Internet please try again");
        shadowOf(connectivity).setActiveNetworkInfo(network);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), AppRun.next(splach).getComponent().getClassName());
    }

    @Test
    public void failedDownloadYesDownloadsAgainUntilTheServerAnswers() throws Exception {
        Path folder = Files.createTempDirectory("config");
        // The folder has no adoptme.txt, so the config download fails.
        AppRun.serve(folder);
        Splach splach = AppRun.launch();
        AlertDialog failed = dialogAfter(null, "Please check your internet connection ");

        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog again = dialogAfter(failed, "Please check your internet connection ");
        // Written between retries, so only the second Yes finds the file.
        Files.write(folder.resolve("adoptme.txt"), Arrays.asList(ADMOB));
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), AppRun.next(splach).getComponent().getClassName());
    }

    @Test
    public void noClosesTheAppFromEitherDialog() throws Exception {
        AppRun.serve(Files.createTempDirectory("config"));
        AppRun.launch();
        // No on the connection-error dialog kills the app's own process.
        dialogAfter(null, "Please check your internet connection ").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.await(() -> ShadowProcess.wasKilled(Process.myPid()));

        ShadowProcess.clearKilledProcesses();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Kept so the second launch's not-connected dialog is told apart from the first one.
        Dialog previous = ShadowDialog.getLatestDialog();
        AppRun.launch();
        dialogAfter(previous, "You are not connected to the Internet please try again").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.await(() -> ShadowProcess.wasKilled(Process.myPid()));
    }
}
