// Stand-in for the Appodeal SDK, which no registry serves (see README.md).
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appodeal.ads.NativeAd;

/** The native ad view: title, description, call to action and media in a column. */
public class NativeAdViewContentStream extends LinearLayout {
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView callToActionView;
    public final View mediaView;

    public NativeAdViewContentStream(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.DKGRAY);
        addView(titleView = new TextView(context));
        addView(descriptionView = new TextView(context));
        addView(callToActionView = new TextView(context));
        addView(mediaView = new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, 120));
        mediaView.setBackgroundColor(Color.GRAY);
    }

    public void setNativeAd(NativeAd nativeAd) {
        titleView.setText(nativeAd.title);
        descriptionView.setText(nativeAd.description);
        callToActionView.setText(nativeAd.callToAction);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public TextView getCallToActionView() {
        return callToActionView;
    }

    public View getNativeMediaView() {
        return mediaView;
    }
}
