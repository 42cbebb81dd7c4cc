/*
 * Google Mobile Ads listener that completes AdmobProvider's interstitial flow. Through owner it
 * reads the provider's current progressDialog and interstitial, shows the ad once it has loaded,
 * and on close or load failure dismisses the dialog and starts the destination, so the destination
 * opens after the ad either way.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialListener extends AdListener {
        public final Intent intent;
        public final Context context;
        public final Class<?> targetActivity;
        /**
         * owner is the provider whose dialog and interstitial fields are read when each callback
         * runs, not when the listener is built.
         */
        public final AdmobProvider owner;

        public InterstitialListener(AdmobProvider owner, Intent intent, Context context, Class<?> targetActivity) {
            this.owner = owner;
            this.intent = intent;
            this.context = context;
            this.targetActivity = targetActivity;
        }

        @Override
        public void onAdClosed() {
            // progressDialog is dereferenced without a null check; AdmobProvider.showInterstitial
            // assigns it before loadAd, so it is set on this path.
            if (owner.progressDialog.isShowing()) {
                owner.progressDialog.dismiss();
            }
            // A null intent launches targetActivity with a fresh explicit Intent; otherwise the
            // caller's intent is reused.
            if (intent == null) {
                context.startActivity(new Intent(context, targetActivity));
            } else {
                context.startActivity(intent);
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            if (owner.progressDialog.isShowing()) {
                owner.progressDialog.dismiss();
            }
            // A load failure navigates exactly as a close does, so the user still reaches the
            // destination.
            if (intent == null) {
                context.startActivity(new Intent(context, targetActivity));
            } else {
                context.startActivity(intent);
            }
        }

        @Override
        public void onAdLoaded() {
            // This checks the owner's field rather than the ad that fired the callback, so it acts
            // on the most recently created interstitial.
            if (owner.interstitial != null && owner.interstitial.isLoaded()) {
                owner.interstitial.show();
            }
        }
    }
