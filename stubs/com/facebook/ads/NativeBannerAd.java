// Stand-in for the Audience Network SDK, which no registry serves (see README.md).
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends BaseAd {
    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }
}
