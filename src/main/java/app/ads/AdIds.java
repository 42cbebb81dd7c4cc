/*
 * Plain holder that groups one ad network's name, its app key and the unit id for each ad format,
 * all set once through the constructor.
 */
package app.ads;

public class AdIds {
    public String network;
    public String appKey;
    public String bannerId;
    public String nativeBannerId;
    public String interstitialId;
    public String nativeId;

    public AdIds(String network, String appKey, String bannerId, String nativeBannerId, String interstitialId, String nativeId) {
        this.network = network;
        this.appKey = appKey;
        this.bannerId = bannerId;
        this.nativeBannerId = nativeBannerId;
        this.interstitialId = interstitialId;
        this.nativeId = nativeId;
    }
}
