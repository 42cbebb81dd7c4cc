// Stand-in for the Audience Network SDK, which no registry serves (see README.md).
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** Colours of a rendered native ad; the plain rendered view takes the background and title ones. */
public class NativeAdViewAttributes {
    public int backgroundColor;
    public int titleTextColor;

    public NativeAdViewAttributes(Context context) {
    }

    public NativeAdViewAttributes setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    /**
     * Ignored here, like the button colours. Audience Network applies them when rendering.
     */
    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonBorderColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        return this;
    }

    TextView render(Context context, String title) {
        TextView view = new TextView(context);
        view.setText(title);
        view.setTextColor(titleTextColor);
        view.setBackgroundColor(backgroundColor);
        return view;
    }
}
