/*
 * Adapts the Audience Network SDK to AdProvider. Each show method creates a fresh ad object from
 * its placement id, stores it in a field, passes a listener to buildLoadAdConfig().withAdListener
 * and calls loadAd. For interstitials, a non-cancelable progress dialog covers the wait; the inner
 * FacebookInterstitialListener shows the ad once it has loaded and, on dismissal or error, closes
 * the dialog and starts the destination. Native and native-banner ads render on load with the same
 * white-card, black-text style, and their error callbacks leave the container unchanged.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.Random;

public class FacebookProvider implements AdProvider {

    public static FacebookProvider instance;
    /**
     * Placement ids start as empty strings; each one is read only when its show method builds an
     * ad.
     */
    public String bannerPlacementId = "";
    public String interstitialPlacementId = "";
    public String nativeAdPlacementId = "";
    public String nativeBannerPlacementId = "";
    public AdView bannerView;
    /**
     * The native listeners read nativeBanner and nativeAd from these fields rather than from the
     * callback's Ad argument, so they render whatever object the field holds when the callback
     * runs.
     */
    public NativeBannerAd nativeBanner;
    public NativeAd nativeAd;

    /**
     * Shared with the inner FacebookInterstitialListener, which reads these fields through its
     * enclosing instance.
     */
    public InterstitialAd interstitial;
    public ProgressDialog progressDialog;

    @Override
    public void init(Context context) {
        AudienceNetworkAds.initialize(context);
    }

    @Override
    public void showInterstitial(final Context context, final Class<?> targetActivity, final Intent intent) {
        // Show loading dialog
        String[] messages = {" Loading please wait...", "Page Loading...", "Please Wait...", "Loading Wait Please...."};
        Random random = new Random();
        // nextInt(4) yields 0 to 3, one index for each of the four messages.
        int randomIndex = random.nextInt(4);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(messages[randomIndex]);
        // Back presses and outside touches cannot close the dialog; only the listener's dismiss
        // and error callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Every call replaces this field, and the listener's onAdLoaded checks whichever
        // interstitial the field currently holds.
        interstitial = new InterstitialAd(context, interstitialPlacementId);
        // The listener captures the destination so that navigation waits until the ad is dismissed
        // or fails.
        InterstitialAdListener interstitialAdListener = new FacebookInterstitialListener(context, targetActivity, intent);
        interstitial.buildLoadAdConfig().withAdListener(interstitialAdListener);
        interstitial.loadAd();
    }

    @Override
    public void showBanner(Activity activity, LinearLayout container) {
        // BANNER_HEIGHT_50 gives a 50 dp tall banner; the view is added before loading, so the ad
        // fills in place.
        bannerView = new AdView(activity, bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        container.addView(bannerView);
        bannerView.loadAd();
    }

    @Override
    public void showNativeAd(final Context context, final LinearLayout container, ImageView placeholder) {
        nativeAd = new NativeAd(context, nativeAdPlacementId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {}
            @Override
            public void onError(Ad ad, AdError adError) {}
            @Override
            public void onAdLoaded(Ad ad) {
                // The attributes style the template as a white card with a black title, a
                // light-gray description and a white, black-bordered button with black text.
                NativeAdViewAttributes attributes = new NativeAdViewAttributes(context)
                        .setBackgroundColor(Color.WHITE)
                        .setTitleTextColor(Color.BLACK)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(Color.WHITE)
                        .setButtonBorderColor(Color.BLACK)
                        .setButtonTextColor(Color.BLACK);
                View adView = NativeAdView.render(context, nativeAd, attributes);
                // Width is MATCH_PARENT and height is a fixed 800; LayoutParams sizes are in raw
                // pixels, so the on-screen height varies with screen density.
                container.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));
            }
            @Override
            public void onAdClicked(Ad ad) {}
            @Override
            public void onLoggingImpression(Ad ad) {}
        };
        nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener);
        nativeAd.loadAd();
    }

    @Override
    public void showNativeBanner(Context context, LinearLayout container, Object extra) {
        nativeBanner = new NativeBannerAd(context, nativeBannerPlacementId);
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                NativeAdViewAttributes attributes = new NativeAdViewAttributes(context)
                        .setBackgroundColor(Color.WHITE)
                        .setTitleTextColor(Color.BLACK)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(Color.WHITE)
                        .setButtonBorderColor(Color.BLACK)
                        .setButtonTextColor(Color.BLACK);
                // HEIGHT_100 selects the 100 dp native-banner template, which is added with
                // default layout params.
                View adView = NativeBannerAdView.render(context, nativeBanner, NativeBannerAdView.Type.HEIGHT_100, attributes);
                container.addView(adView);
            }
            @Override
            public void onError(Ad ad, AdError adError) {}
            @Override
            public void onLoggingImpression(Ad ad) {}
            @Override
            public void onAdClicked(Ad ad) {}
            @Override
            public void onMediaDownloaded(Ad ad) {}
        };
        nativeBanner.buildLoadAdConfig().withAdListener(listener);
        nativeBanner.loadAd();
    }

    // Helper class for interstitial callback
    public class FacebookInterstitialListener implements InterstitialAdListener {
        /**
         * The destination is captured at show time; a null intent means launching targetActivity
         * with a fresh explicit Intent.
         */
        public Context context;
        public Class<?> targetActivity;
        public Intent intent;

        public FacebookInterstitialListener(Context context, Class<?> targetActivity, Intent intent) {
            this.context = context;
            this.targetActivity = targetActivity;
            this.intent = intent;
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Interstitial ad displayed callback
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Interstitial dismissed callback
            if (progressDialog != null && progressDialog.isShowing()) {
                // The isShowing check keeps a dialog that is already closed from being dismissed a
                // second time.
                progressDialog.dismiss();
            }
            // Navigation happens only after dismissal, so the destination opens once the user
            // closes the ad.
            if (intent == null) {
                context.startActivity(new Intent(context, targetActivity));
            } else {
                context.startActivity(intent);
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Ad error callback
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Errors take the same path as dismissal: the dialog closes and then the destination
            // opens, so a failed ad never blocks navigation.
            if (intent == null) {
                context.startActivity(new Intent(context, targetActivity));
            } else {
                context.startActivity(intent);
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Ad loaded callback
            if (interstitial.isAdLoaded()) {
                // This reads the enclosing provider's current interstitial field and shows it only
                // when the SDK reports it as loaded.
                interstitial.show();
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked callback
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
        }
    }
}
