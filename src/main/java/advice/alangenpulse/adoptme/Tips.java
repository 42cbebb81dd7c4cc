package advice.alangenpulse.adoptme;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.AdsApplication;
import app.ads.AdProvider;
import app.ads.AdRegistry;

/*
 * Tips activity class which contains Title of the tips
 */
public class Tips extends AppCompatActivity {
    public LinearLayout tipsContainer;
    public Button[] tipButtons;
    public AdProvider adProvider;

    public Tips() {
        // The button count comes from the map size, set up when the activity object is built; if
        // duplicate titles made the map smaller than tipTitles, the later titles get no
        // button.
        this.tipButtons = new Button[(AdRegistry.tipsByTitle!=null&& !AdRegistry.tipsByTitle.isEmpty()) ? AdRegistry.tipsByTitle.size() : 0];
        this.adProvider = AdsApplication.adProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);

        adProvider.init(this);
        tipsContainer = findViewById(R.id.LinearParent);
        tipsContainer.setGravity(Gravity.CENTER);
        tipsContainer.setPadding(30,40,30,30);
        for (int i = 0; i < tipButtons.length; i++) {
            final int index=i;
            Button tipButton = new Button(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,260);
            layoutParams.setMargins(0, 10, 0, 10);
            tipButton.setTypeface(Typeface.createFromAsset(getAssets(), "Baloo.ttf"));
            tipButton.setLayoutParams(layoutParams);
            tipButton.setTextSize(20);
            tipButton.setTextColor(getResources().getColor(R.color.white));
            tipButton.setBackground(getResources().getDrawable(R.drawable.btncolor));
            boolean nativeBannerSpot= false;
            // Even positions (1-based) get the second background, and nativeBannerSpot marks them as
            // spots for a native banner in short lists.
            if ((index + 1) % 2 == 0){
                tipButton.setBackground(getResources().getDrawable(R.drawable.btncolor2));
                nativeBannerSpot = true;
            }
            tipButton.setText(AdRegistry.tipTitles[index]);
            tipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes no class but a ready intent, so the provider opens TipContent with
                    // the extras; the tip text is looked up by the title at this index.
                    adProvider.showInterstitial(Tips.this, null, new Intent(Tips.this, TipContent.class).putExtra("Tip", new String[]{AdRegistry.tipTitles[index], (AdRegistry.tipsByTitle != null && !AdRegistry.tipsByTitle.isEmpty()) ? AdRegistry.tipsByTitle.get(AdRegistry.tipTitles[index]).text : ""}));
                }
            });
            tipsContainer.addView(tipButton);
            // Native banners go after every second button for short lists, every third otherwise
            LinearLayout nativeBannerLayout = new LinearLayout(this);
            nativeBannerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            // With six buttons or fewer a banner follows every second button; with seven or more,
            // every third.
            if (tipButtons.length<=6){
                if (nativeBannerSpot){
                    adProvider.showNativeBanner(this, nativeBannerLayout, null);
                    tipsContainer.addView(nativeBannerLayout);
                }
            }
            else {
                if ((index+1)%3==0) {
                    adProvider.showNativeBanner(this, nativeBannerLayout, null);
                    tipsContainer.addView(nativeBannerLayout);
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Back leads to MainActivity behind an interstitial.
        adProvider.showInterstitial(this, MainActivity.class, null);
    }
}
