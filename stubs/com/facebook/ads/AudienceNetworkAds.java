// Stand-in for the Audience Network SDK, which no registry serves (see README.md).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing to set up: the stand-in's ads load without it. */
    public static void initialize(Context context) {
    }
}
