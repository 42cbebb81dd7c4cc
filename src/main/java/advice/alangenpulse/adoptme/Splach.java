/*
 * Starts the app by checking the connection, downloading the ad configuration and choosing the ad
 * provider the other screens use. onCreate builds the config address from the last segment of the
 * package name and starts NetworkCheckTask. Only when that check succeeds does it start
 * AdConfigTask with the same address. AdConfigTask stores the chosen provider in AdsApplication,
 * fills AdRegistry with tip titles and texts, then starts StartupRunnable on a new thread. Either
 * failure shows a Connection Error dialog whose buttons go to the listener classes.
 */
package advice.alangenpulse.adoptme;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.AdsApplication;
import app.ads.AdIds;
import app.ads.AdmobProvider;
import app.ads.AdRegistry;
import app.ads.AdUnit;
import app.ads.AppodealProvider;
import app.core.ads.ConfigLoader;
import app.ads.FacebookProvider;
import app.core.ui.CloseListener;
import app.core.ui.ExitListener;
import app.core.ui.ReconnectListener;
import app.core.ui.RetryListener;
import app.core.ui.StartupRunnable;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;

/*
 * Splash screen that checks the connection and loads the ad configuration.
 */
public class Splach extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splach);
        String packageName = getPackageName();
        // The suffix is everything after the last dot: "advice.alangenpulse.adoptme" gives
        // "adoptme", so the file name is "adoptme.txt". With no dot, lastIndexOf returns -1 and
        // the whole name is used.
        int lastIndex = packageName.lastIndexOf('.');
        String suffix = packageName.substring(lastIndex + 1);
        // The config address is the "config.address" setting, by default the ad config server.
        String configUrl=System.getProperty("config.address", "https://ads-config.example/app/admin/file/") + suffix+".txt";
        // The activity goes first and the URL second, because doInBackground casts its arguments
        // in that order.
        new NetworkCheckTask().execute(this,configUrl);
    }

    /**
     * Downloads the config; result[0] holds the ad ids and result[1] the list of title/text pairs.
     */
    public class AdConfigTask extends AsyncTask<String, Void, Object[]> {
        public String url;

        @Override
        public Object[] doInBackground(String... url) {
            Object[] result = null;
            this.url = url[0];
            // Any exception from ConfigLoader is logged and replaced by null, which onPostExecute
            // shows as a connection error.
            try {
                result = new ConfigLoader().load(url[0]);
            } catch (Exception ex) {
                Log.d("DownloadERROR", ex.getMessage() + " #########" + ex.toString() + "######" + ex.getCause());
                result = null;
            }
            return result;
        }
        @Override
        public void onPostExecute(Object[] result) {
            // result[0] must be an AdIds and result[1] a list of String arrays, or the casts below
            // throw ClassCastException.
            if (result != null) {
                AdIds adIds = (AdIds) result[0];
                // The network name is compared case-insensitively; any other value throws.
                if (adIds.network.toLowerCase().equals("facebook")) {
                    // The provider is built only when no instance exists yet, so on a later run
                    // the stored ids are kept and the new ones from the config are ignored.
                    if (FacebookProvider.instance == null) {
                        FacebookProvider facebookProvider = new FacebookProvider();
                        FacebookProvider.instance = facebookProvider;
                        facebookProvider.bannerPlacementId = adIds.bannerId;
                        facebookProvider.interstitialPlacementId = adIds.interstitialId;
                        facebookProvider.nativeAdPlacementId = adIds.nativeId;
                        facebookProvider.nativeBannerPlacementId = adIds.nativeBannerId;
                    }
                    AdsApplication.adProvider = FacebookProvider.instance;
                }
                else if (adIds.network.toLowerCase().equals("admob")) {
                    if (AdmobProvider.instance == null) {
                        AdmobProvider admobProvider = new AdmobProvider();
                        AdmobProvider.instance = admobProvider;
                        // Only the banner and interstitial ids are copied for this network.
                        admobProvider.bannerUnitId = adIds.bannerId;
                        admobProvider.interstitialUnitId = adIds.interstitialId;

                    }
                    AdsApplication.adProvider = AdmobProvider.instance;
                }
                else if (adIds.network.toLowerCase().equals("appodeal")) {
                    if (AppodealProvider.instance == null) {
                        AppodealProvider.instance = new AppodealProvider();
                        // This network is given only the app key, not separate unit ids.
                        AppodealProvider.instance.appKey = adIds.appKey;
                    }
                    AdsApplication.adProvider = AppodealProvider.instance;
                }
                else
                    throw new IllegalArgumentException("");

                // Each entry is a pair: [0] is the tip's title, shown on its button, [1] is its text.
                ArrayList<String[]> tips = (ArrayList<String[]>)result[1];

                // The map and the title array are replaced rather than cleared, so screens see
                // only the tips from the latest config.
                AdRegistry.tipsByTitle = new HashMap<String, AdUnit>();
                // tipTitles keeps the config order, and Tips uses it to pick buttons by
                // index.
                AdRegistry.tipTitles = new String[tips.size()];
                // An empty list leaves both tipTitles and the map empty, so Tips creates no
                // buttons.
                for (int i = 0; i < tips.size(); i++)
                {
                    AdRegistry.tipTitles[i] = tips.get(i)[0];
                    AdUnit tip = new AdUnit();
                    tip.text = tips.get(i)[1];
                    // A repeated title replaces the earlier tip, so the map can be smaller than
                    // tipTitles.
                    AdRegistry.tipsByTitle.put(tips.get(i)[0], tip);
                }
                (new Thread(new StartupRunnable(Splach.this))).start();
            } else {
                // Reached only when the loader failed. The positive button goes to
                // ReconnectListener and the negative one to CloseListener.
                AlertDialog.Builder builderD = new AlertDialog.Builder(Splach.this);
                builderD.setTitle("Connection Error");
                builderD.setMessage("Please check your internet connection ");
                builderD.setPositiveButton(android.R.string.yes, new ReconnectListener(this));
                builderD.setNegativeButton(android.R.string.no, new CloseListener(this));
                builderD.setIcon(android.R.drawable.ic_dialog_alert);
                builderD.show();
            }
        }


    }
    public class NetworkCheckTask extends AsyncTask<Object, Void, Boolean> {
        public String url;

        @Override
        public Boolean doInBackground(Object... args) {
            // res stays false unless the device reports a connected active network and the host
            // lookup below succeeds.
            boolean res = false;
            url = (String) args[1];
            Context context = (Context) args[0];
            ConnectivityManager cm =
                    (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();
            if (isConnected) {
                try {
                    InetAddress ipAddr = InetAddress.getByName("google.com");
                    res = !ipAddr.getHostAddress().equals("0.0.0.0");
                } catch (Exception ex) {
                    Log.d("ConnectionERROR", "Message : " + ex.getMessage() + " Type :  " + ex.toString());
                    res = false;
                }
            }
            return res;
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (result) {
                // AdConfigTask starts only after the check passes, so the two tasks run one after
                // the other, never together.
                new AdConfigTask().execute(url);
            }
            else {
                // On failure the user chooses between RetryListener and ExitListener, and both
                // receive this task object.
                AlertDialog.Builder builderD = new AlertDialog.Builder(Splach.this);
                builderD.setTitle("Connection Error");
                builderD.setMessage("You are not connected to the Internet please try again");
                builderD.setPositiveButton(android.R.string.yes,new RetryListener(this));
                builderD.setNegativeButton(android.R.string.no, new ExitListener(this));
                builderD.setIcon(android.R.drawable.ic_dialog_alert);
                builderD.show();
            }
        }
    }
}
