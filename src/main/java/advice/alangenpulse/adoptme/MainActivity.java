/*
 * Entry screen that shows a banner and a native ad, and sends the Start button to a different next
 * screen on first and later use. A "FirstTimeInstall" string in the private "PREFERENCE" store
 * decides the route. When it is not "Yes", the click stores "Yes" and goes to Select. Otherwise
 * the click goes to Tips. Both routes go through an interstitial call on the shared provider.
 * rateapp opens the app's store page.
 */
package advice.alangenpulse.adoptme;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.AdsApplication;
import app.ads.AdProvider;

/*
 * Activity class of first user interface page of the app
 * screen with "Start" button.
 */
public class MainActivity extends AppCompatActivity {
    public LinearLayout bannerLayout;
    public LinearLayout nativeAdLayout;
    public Button startButton;
    public AdProvider adProvider = AdsApplication.adProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences=getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // The flag is read once here, so the click handler sees the value as it was when this
        // screen was created. A missing key gives the empty string, which takes the first-run
        // branch.
        String FirstTimeInstall=preferences.getString("FirstTimeInstall", "");
        setContentView(R.layout.activity_main);

        adProvider.init(this);
        bannerLayout =findViewById(R.id.FB_banner);
        nativeAdLayout =findViewById(R.id.FB_Native);
        adProvider.showNativeAd(this, nativeAdLayout, null);
        adProvider.showBanner(this, bannerLayout);
        
        startButton = findViewById(R.id.startbtn);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FirstTimeInstall.equals("Yes")){
                    adProvider.showInterstitial(MainActivity.this, Tips.class, null);
                } else {
                    SharedPreferences.Editor editor=preferences.edit();
                    editor.putString("FirstTimeInstall","Yes");
                    editor.apply();
                    adProvider.showInterstitial(MainActivity.this, Select.class, null);
                }
            }
        });
    }
    public void rateapp(View view){
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // If no app handles the store scheme, startActivity throws ActivityNotFoundException, and
        // the web details page for the same package id is opened instead.
        try {
            startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e){
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
