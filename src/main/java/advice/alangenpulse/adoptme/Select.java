/*
 * Step of the first-run flow: shows a native ad and, on submit, asks the shared provider for an
 * interstitial with User as the next screen. The provider comes from AdsApplication when the
 * activity object is built.
 */
package advice.alangenpulse.adoptme;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.AdsApplication;
import app.ads.AdProvider;

/*
 * Select activity class; its submit button leads to the User screen.
 */
public class Select extends AppCompatActivity {
    public Button submitButton;
    public LinearLayout nativeAdLayout;
    public AdProvider adProvider = AdsApplication.adProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);

        submitButton = findViewById(R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                adProvider.showInterstitial(Select.this, User.class, null);
            }
        });

        // init is called with this activity before the native ad request fills the FB_Native
        // layout.
        adProvider.init(this);
        nativeAdLayout = findViewById(R.id.FB_Native);
        adProvider.showNativeAd(this, nativeAdLayout, null);
    }
}
