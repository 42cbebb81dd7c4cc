// Stand-in for the Appodeal SDK, which no registry serves (see README.md).
package com.appodeal.ads.native_ad.views;

import android.content.Context;

public class NativeAdViewContentStream extends f.d.a.g3.a.a {
    public NativeAdViewContentStream(Context context) {
        super(context);
    }
}
