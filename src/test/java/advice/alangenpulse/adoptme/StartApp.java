package advice.alangenpulse.adoptme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.Arrays;

import app.AdsApplication;
import app.ads.AdRegistry;

/**
 * The start command (see README.md), left out of the test pass: launches the app against the
 * config-server stand-in serving stubs/config, follows it to the main screen and prints what that
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The path is made absolute from the working directory, so run this from the folder that
        // holds stubs/config. Serving starts before the launch so that the app finds its config.
        AppRun.serve(Paths.get("stubs/config").toAbsolutePath());
        MainActivity main = AppRun.open(AppRun.next(AppRun.launch()));
        System.out.println("Splach opened " + main.getClass().getSimpleName()
                + " with " + AdsApplication.adProvider.getClass().getSimpleName()
                + " and the tips " + Arrays.toString(AdRegistry.tipTitles));
        System.out.println("MainActivity shows: " + AppRun.texts(main.getWindow().getDecorView()));
    }
}
