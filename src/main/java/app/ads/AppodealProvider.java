/*
 * Adapts the Appodeal SDK to AdProvider through its static API. init, showInterstitial and
 * showNativeAd cast the Context to Activity, so callers must pass an Activity or a
 * ClassCastException is thrown. init registers the interstitial and banner formats with appKey and
 * turns on testing mode. showInterstitial launches the destination first and then requests an
 * interstitial. showNativeAd initializes the native format, caches three ads and, once they load,
 * renders the first into a content-stream view appended to the container.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;

import java.util.List;

public class AppodealProvider implements AdProvider {

    public static AppodealProvider instance;
    public String appKey;

    public TextView titleView;
    public TextView descriptionView;
    public TextView ctaView;

    @Override
    public void init(Context context) {
        // The bitwise OR combines the two format flags into one mask, so both formats are
        // initialized in a single call.
        Appodeal.initialize((Activity) context, appKey, Appodeal.INTERSTITIAL | Appodeal.BANNER_VIEW, true);
        Appodeal.setTesting(true);
    }

    @Override
    public void showInterstitial(Context context, Class<?> targetActivity, Intent intent) {
        // A null intent means a plain launch of targetActivity; otherwise the caller's intent is
        // used as it is, extras included.
        if (intent == null) {
            context.startActivity(new Intent(context, targetActivity));
        } else {
            context.startActivity(intent);
        }
        // The interstitial request uses the calling Activity and comes after the launch call; no
        // callback links the two.
        Appodeal.show((Activity) context, Appodeal.INTERSTITIAL);
    }

    @Override
    public void showBanner(Activity activity, LinearLayout container) {
        // The SDK's banner view is placed in the container first, and show then fills it.
        container.addView(Appodeal.getBannerView(activity));
        Appodeal.show(activity, Appodeal.BANNER_VIEW);
    }

    @Override
    public void showNativeAd(final Context context, final LinearLayout container, ImageView placeholder) {
        final Activity activity = (Activity) context;
        // The native format is initialized here on demand rather than in init.
        Appodeal.initialize(activity, appKey, Appodeal.NATIVE);
        Appodeal.cache(activity, Appodeal.NATIVE, 3);
        // With auto-caching off, the SDK does not refill the native cache on its own after this
        // batch of three.
        Appodeal.setAutoCache(Appodeal.NATIVE, false);
        Appodeal.setNativeCallbacks(new NativeCallbacks() {
            @Override
            public void onNativeLoaded() {
                // Up to three loaded ads are requested, but only the first one is rendered.
                List<NativeAd> list = Appodeal.getNativeAds(3);
                NativeAd nativeAd = list.get(0);

                Appodeal.setRequiredNativeMediaAssetType(Native.MediaAssetType.ALL);
                RelativeLayout wrapper = new RelativeLayout(context);
                NativeAdViewContentStream nativeAdView = new NativeAdViewContentStream(context);
                nativeAdView.setNativeAd(nativeAd);
                // The text views are kept in fields so they stay reachable after the callback; the
                // colours give white title and description text and a black-on-white
                // call-to-action button.
                titleView = nativeAdView.getTitleView();
                descriptionView = nativeAdView.getDescriptionView();
                ctaView = nativeAdView.getCallToActionView();
                titleView.setTextColor(Color.WHITE);
                descriptionView.setTextColor(Color.WHITE);
                ctaView.setTextColor(Color.BLACK);
                ctaView.setBackgroundColor(Color.WHITE);
                nativeAdView.getNativeMediaView();
                // The ad view is wrapped in a RelativeLayout and appended, adding one more child
                // to the container on each onNativeLoaded call.
                wrapper.addView(nativeAdView);
                container.addView(wrapper);
            }

            @Override
            public void onNativeShown(NativeAd nativeAd) {}
            @Override
            public void onNativeExpired() {}
            @Override
            public void onNativeFailedToLoad() {}
            @Override
            public void onNativeShowFailed(NativeAd nativeAd) {}
            @Override
            public void onNativeClicked(NativeAd nativeAd) {}
        });
    }

    @Override
    public void showNativeBanner(Context context, LinearLayout container, Object extra) {
        // Not implemented for Appodeal
    }
}
