// Stand-in for the Audience Network SDK, which no registry serves (see README.md).
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** A banner: a plain view that shows its ad once it loads; an empty placement id leaves it blank. */
public class AdView extends TextView implements Ad {
    public final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.BLACK);
        this.placementId = placementId;
    }

    public void loadAd() {
        if (placementId != null && !placementId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> setText("Banner ad " + placementId));
        }
    }

    @Override
    public void destroy() {
        setText("");
    }
}
