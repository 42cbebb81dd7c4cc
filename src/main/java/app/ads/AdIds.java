package app.ads;

public class AdIds {
    /**
     * A plain holder of one set of ids; any of them may be null, because the constructor stores
     * its arguments as given.
     */
    public String appId;
    public String bannerId;
    public String interstitialId;
    public String nativeId;
    public String nativeBannerId;
    public String rewardedId;

    public AdIds(String appId, String bannerId, String interstitialId, String nativeId, String nativeBannerId, String rewardedId) {
        this.appId = appId;
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.nativeId = nativeId;
        this.nativeBannerId = nativeBannerId;
        this.rewardedId = rewardedId;
    }
}
