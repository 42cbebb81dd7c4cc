// Stand-in for the Audience Network SDK, which no registry serves (see README.md).
package com.facebook.ads;

public interface Ad {
    void destroy();
}
