/*
 * Contract that each ad-network adapter implements: an init step, then calls that show an
 * interstitial before navigating, or place banners and native ads into a caller-supplied
 * LinearLayout.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public interface AdProvider {
    void init(Context context);
    void showInterstitial(Context context, Class<?> targetActivity, Intent intent);
    void showBanner(Activity activity, LinearLayout layout);
    void showNativeAd(Context context, LinearLayout layout, ImageView placeholder);
    void showNativeBanner(Context context, LinearLayout layout, Object extra);
}
