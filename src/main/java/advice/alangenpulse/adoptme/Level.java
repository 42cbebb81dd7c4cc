/*
 * Shows a screen with a native ad and a submit button that opens Tips directly, with no
 * interstitial call. The ad provider is read from AdsApplication when the activity object is
 * built, so Splach must have stored one before this screen is created.
 */
package advice.alangenpulse.adoptme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.AdsApplication;
import app.ads.AdProvider;

/*
 * Level activity; its submit button opens the Tips screen.
 */
public class Level extends AppCompatActivity {

    public Button submitButton;
    public LinearLayout nativeAdLayout;
    public AdProvider adProvider = AdsApplication.adProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);

        submitButton = findViewById(R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(Level.this,Tips.class));
            }
        });

        // init is called with this activity before any ad is requested for it.
        adProvider.init(this);
        nativeAdLayout = findViewById(R.id.FB_Native);
        adProvider.showNativeAd(this, nativeAdLayout, null);

    }

}
