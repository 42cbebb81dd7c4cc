// Stand-in for the Appodeal SDK, which no registry serves (see README.md).
package com.appodeal.ads;

public class NativeAd {
    public final String title;
    public final String description;
    public final String callToAction;

    public NativeAd(String title, String description, String callToAction) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
    }
}
