// Stand-in for the Appodeal SDK, which no registry serves (see README.md).
package com.appodeal.ads;

public class Native {
    public enum MediaAssetType {
        ALL
    }
}
