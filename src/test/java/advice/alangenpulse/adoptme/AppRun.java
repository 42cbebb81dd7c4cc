package advice.alangenpulse.adoptme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import app.AdsApplication;
import app.ads.AdmobProvider;
import app.ads.AppodealProvider;
import app.ads.FacebookProvider;
import configserver.ConfigServer;

/**
 * Starts the app as the launcher does, against the config-server stand-in, and follows it from
 * screen to screen: each screen that one opens is built from the intent that it started.
 */
public class AppRun {
    public static HttpServer server;

    /** Serves the folder and points the config address at it; a fresh start of the providers. */
    public static void serve(Path folder) throws Exception {
        if (server != null) {
            // Any previous server is stopped first, so only the newest folder is served.
            server.stop(0);
        }
        // Port 0 lets the system pick a free port, which is read back for the config address.
        server = ConfigServer.start(0, folder);
        System.setProperty("config.address", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Provider instances are static and outlive a test, so they are cleared for the next
        // launch to build its own.
        AdsApplication.adProvider = null;
        FacebookProvider.instance = null;
        AdmobProvider.instance = null;
        AppodealProvider.instance = null;
        Appodeal.adTypes = 0;
    }

    /** Serves a config file of these lines. */
    public static void serve(String... lines) throws Exception {
        Path folder = Files.createTempDirectory("config");
        Files.write(folder.resolve("adoptme.txt"), Arrays.asList(lines));
        serve(folder);
    }

    /** Runs the main looper until the value is there (not null, not false). */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Robolectric delivers main-looper work only when idled; this is how AsyncTask results
            // and posted runnables arrive.
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            // Boolean.FALSE counts as not there, so a true/false condition can be awaited too.
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            // Gives up after 10 s rather than hanging the test.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The next screen that the activity opens. */
    public static Intent next(Activity activity) throws InterruptedException {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** Shows the screen that the intent opens, with the ads that it loads. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent intent) throws Exception {
        // Unchecked: the caller's type must match the intent's class, or the caller gets a
        // ClassCastException.
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Launches the app, as its launcher does. */
    public static Splach launch() {
        return Robolectric.buildActivity(Splach.class).setup().get();
    }

    /** The texts that the view shows, in layout order, blank ones left out. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView with text adds itself and an empty one is left out; groups recurse in child
        // order.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
