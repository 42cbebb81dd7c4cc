/*
 * Adapts the Google Mobile Ads SDK to AdProvider. showInterstitial shows a non-cancelable progress
 * dialog, builds a fresh interstitial and loads it. InterstitialListener receives this provider,
 * shows the ad once it has loaded and, when the ad closes or fails to load, dismisses the dialog
 * and starts the destination. The dialog and the interstitial are kept in instance fields so that
 * the listener can reach them. interstitialUnitId and bannerUnitId are read on each call, not at
 * construction.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Random;

public class AdmobProvider implements AdProvider {

    public static AdmobProvider instance;
    public InterstitialAd interstitial;
    public String interstitialUnitId;
    public String bannerUnitId;

    public ProgressDialog progressDialog;

    @Override
    public void init(Context context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
    }

    @Override
    public void showInterstitial(final Context context, Class<?> targetActivity, final Intent intent) {
        // Show loading dialog
        String[] messages = {" Loading please wait...", "Page Loading...", "Please Wait...", "Loading Wait Please...."};
        Random random = new Random();
        // nextInt(4) returns 0 to 3, which are exactly the indices of the four messages; for
        // example, 2 selects "Please Wait...".
        int randomIndex = random.nextInt(4);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(messages[randomIndex]);
        // The dialog cannot be dismissed with back or by touching outside it; it is closed only in
        // InterstitialListener's close and failure callbacks.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        final InterstitialAd localInterstitial = new InterstitialAd(context);
        localInterstitial.setAdUnitId(interstitialUnitId);
        localInterstitial.setAdListener(new InterstitialListener(this, intent, context, targetActivity));
        // This is stored on the provider because InterstitialListener.onAdLoaded reads
        // owner.interstitial to check and show it; each call replaces the previous ad.
        this.interstitial = localInterstitial;

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    @Override
    public void showBanner(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        // SMART_BANNER lets the SDK size the banner to the screen width.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(bannerUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The view is added right after loadAd, so it sits in the container while the request is
        // still pending.
        container.addView(adView);
    }

    @Override
    public void showNativeAd(Context context, LinearLayout container, ImageView placeholder) {
        // Not implemented for AdMob native
    }

    @Override
    public void showNativeBanner(Context context, LinearLayout container, Object extra) {
        // Not implemented for AdMob native banner
    }
}
