/*
 * Step of the first-run flow: shows a native ad and opens Level straight from its submit button,
 * with no interstitial call. Like Select and Level, it takes the provider stored in AdsApplication
 * at construction time, so that field must already be set when the screen is built.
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
 * User activity class; its submit button opens the Level screen.
 */
public class User extends AppCompatActivity {

    public Button submitButton;
    public LinearLayout nativeAdLayout;
    public AdProvider adProvider = AdsApplication.adProvider;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);

        submitButton = findViewById(R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(User.this,Level.class));
            }
        });

        // The provider is set up for this activity before the native ad request.
        adProvider.init(this);
        nativeAdLayout = findViewById(R.id.FB_Native);
        adProvider.showNativeAd(this, nativeAdLayout, null);
    }

}
