package advice.alangenpulse.adoptme;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.AdsApplication;
import app.ads.AdProvider;

/*
 * TipContent activity class for content of the tip which you
 * clicked from the Tips activity.
 */
public class TipContent extends AppCompatActivity {
    public TextView titleView,contentView;
    public LinearLayout nativeBannerLayout,bannerLayout,nativeAdLayout;
    public AdProvider adProvider = AdsApplication.adProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_content);

        adProvider.init(this);
        nativeBannerLayout = findViewById(R.id.FB_nativeBanner);
        bannerLayout = findViewById(R.id.FB_banner);
        nativeAdLayout = findViewById(R.id.FB_Native);
        adProvider.showNativeAd(this, nativeAdLayout, null);
        adProvider.showBanner(this, bannerLayout);
        adProvider.showNativeBanner(this, nativeBannerLayout, null);
        titleView = findViewById(R.id.TipTitle);
        contentView = findViewById(R.id.ContentTip);
        
        // These extras are set first but are overwritten below by the "Tip" array.
        titleView.setText(getIntent().getStringExtra("title"));
        contentView.setText(getIntent().getStringExtra("tip"));
        // getColor(int) is the older Resources call with no theme argument.
        contentView.setTextColor(getResources().getColor(R.color.white));

        // Tips sends "Tip" as {title, text}; opening this screen without that extra makes tip
        // null and the next line throws.
        String[] tip = getIntent().getStringArrayExtra("Tip");
        titleView.setText(tip[0]);
        contentView.setText(tip[1]);
    }
    @Override
    public void onBackPressed() {
        // Back goes to Tips behind an interstitial rather than ending this activity.
        adProvider.showInterstitial(this, Tips.class, null);
    }

}
