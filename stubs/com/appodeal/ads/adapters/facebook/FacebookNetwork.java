// Stand-in for the Appodeal SDK, which no registry serves (see README.md).
package com.appodeal.ads.adapters.facebook;

import com.appodeal.ads.LoadingError;
import com.facebook.ads.AdError;

public class FacebookNetwork {
    /** The network params of an Audience Network placement: its id. */
    public static class b {
        public final String a;

        public b(String a) {
            this.a = a;
        }
    }

    /** Maps an Audience Network error to the loading error that the host reports. */
    public static LoadingError a(AdError error) {
        return error.getErrorCode() == AdError.NO_FILL ? LoadingError.NoFill : LoadingError.InternalError;
    }
}
