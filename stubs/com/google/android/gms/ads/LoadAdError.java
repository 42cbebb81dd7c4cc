// Stand-in for the Google Mobile Ads SDK, which no registry serves (see README.md).
package com.google.android.gms.ads;

public class LoadAdError {
    public static final int INVALID_REQUEST = 1;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
