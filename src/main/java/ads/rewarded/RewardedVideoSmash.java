/*
 * Wraps one rewarded video provider adapter and relays its callbacks to a
 * RewardedVideoMediationManager. The constructor reads per-provider caps from the settings JSON.
 * initAd schedules an init timeout and then initializes the adapter, and loadAd asks the adapter
 * to fetch. Each adapter callback logs a provider event and, if a manager is attached, forwards
 * the outcome to the manager's rewardedListener. isLoading and lastLoadTime are set when init or
 * load starts and read by the availability and load-failure callbacks to time the load.
 */
package ads.rewarded;

import android.text.TextUtils;
import android.util.Log;

import java.util.Date;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import ads.mediation.analytics.ProviderEvent;
import ads.mediation.sdk.events.EventManager;
import ads.mediation.sdk.listeners.RewardedVideoManager;
import ads.mediation.sdk.listeners.RewardedVideoSmashListener;
import ads.mediation.sdk.logger.ErrorInfo;
import ads.mediation.sdk.logger.LogHelper;
import ads.mediation.sdk.model.ProviderSettings;
import ads.mediation.sdk.utils.ProviderUtils;
import ads.mediation.sdk.utils.SmashStats;

public class RewardedVideoSmash extends AdSmash implements RewardedVideoSmashListener {
    
    /**
     * Provider settings JSON from ProviderSettings, passed unchanged to every adapter call (init,
     * fetch, availability check).
     */
    public JSONObject config;

    /**
     * Start time in milliseconds of the latest init or uncapped load; the availability and
     * load-failure callbacks subtract it to get "duration".
     */
    public long lastLoadTime;
    /**
     * True from an init or uncapped load until the first availability callback clears it, so each
     * start yields at most one timed event.
     */
    public AtomicBoolean isLoading;
   
    /**
     * Each adapter callback casts this to RewardedVideoMediationManager; when it is null, the
     * callbacks that check it forward nothing.
     */
    public RewardedVideoManager listener;

    public int initTimeout;


    /**
     * The init timeout is kept in seconds; initAd multiplies it by 1000 before scheduling, so 30
     * gives a 30000 ms init timer.
     */
    public RewardedVideoSmash(ProviderSettings providerSettings, int initTimeout) {

        super(providerSettings);

        this.config = providerSettings.settings;


        // Each cap falls back to 99 when its key is missing or can't be read as a number.
        maxAdsPerIteration = config.optInt("maxAdsPerIteration", 99);


        maxAdsPerSession = config.optInt("maxAdsPerSession", 99);


        maxAdsPerDay = config.optInt("maxAdsPerDay", 99);

        config.optString("requestUrl");

        isLoading = new AtomicBoolean(false);

        this.initTimeout = initTimeout;

    }



    /**
     * Builds event 1010 with the reward name and amount from the current placement and a transId
     * when a user id is set. It logs the event, then tells the app listener only if a placement
     * could be found.
     */
    @Override
    public void onRewardedVideoAdRewarded() {
        if (listener != null) {

            RewardedVideoMediationManager manager = (RewardedVideoMediationManager) listener;

            LogHelper.Tag internal = LogHelper.Tag.INTERNAL;

            manager.logger.log(LogHelper.Tag.ADAPTER_CALLBACK,
                    this.providerName + ":onRewardedVideoAdRewarded()", 1);

            // The placement may not have been set yet, so it is read from the session settings,
            // letting the reward event and callback carry reward details.
            if (manager.currentPlacement == null) {
                AppController appController = AppController.getInstance();
                manager.currentPlacement = appController.sessionSettings.placementsHolder.placementsSource.getCurrentPlacement();
            }

            JSONObject params = ProviderUtils.createBaseEventParams(this);

            try {
                params.put("sessionDepth", 0);
                if (manager.currentPlacement != null) {
                    params.put("placement", manager.getPlacementName());
                    params.put("rewardName", manager.currentPlacement.rewardName);
                    params.put("rewardAmount", manager.currentPlacement.rewardAmount);
                } else {
                    manager.logger.log(internal, "mCurrentPlacement is null", 3);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ProviderEvent event = new ProviderEvent(1010, params);

            if (!TextUtils.isEmpty(manager.userId)) {
                // transaction id is a hash of the event time, the user id and the instance name
                event.addData("transId",
                        ProviderUtils.encode(new StringBuilder().append(Long.toString(event.timestamp)).append(manager.userId).append(getInstanceName()).toString()));

                AppController.getInstance().getDynamicUserId();
                if (!TextUtils.isEmpty(null)) {
                    AppController.getInstance().getDynamicUserId();
                    event.addData("dynamicUserId", null);
                }

                AppController.getInstance().getOverrideId();
            }

            EventManager.getInstance().log(event);

            // Without a placement the event is still logged but has no placement or reward fields,
            // and the app gets no reward callback.
            if (manager.currentPlacement != null) {
                manager.rewardedListener.onRewardedVideoAdRewarded(manager.currentPlacement);
            } else {
                manager.logger.log(internal, "mCurrentPlacement is null", 3);
            }

        }
    }

    /**
     * A capped smash still gets a fetch call, but isLoading stays false and lastLoadTime is
     * unchanged. Its availability callback therefore logs 1207/1208 with no duration instead of
     * 1002/1200.
     */
    public void loadAd() {
        if (this.adapter != null) {
            if (status != AdSmash.Status.CAPPED_PER_DAY && status != AdSmash.Status.CAPPED_PER_SESSION) {
                isLoading.set(true);
                lastLoadTime = new Date().getTime();
            }
            logger.log(LogHelper.Tag.ADAPTER_API, providerName + ":fetchRewardedVideoForAutomaticLoad()", 1);
            this.adapter.fetchRewardedVideoForAutomaticLoad(config, this);
        }
    }

    /**
     * The init timeout is scheduled before the adapter check, so it runs even without an adapter.
     * A failure while scheduling is only logged and does not stop the init.
     */
    public void initAd(String str, String str2) {

        try {
            startInitTimer();
            timer = new Timer();
            timer.schedule(new InitTimeoutTask(this), initTimeout*1000);
        } catch (Exception e) {
            logProviderError("startInitTimer", e.getLocalizedMessage());
        }

        if (this.adapter != null) {
            isLoading.set(true);
            lastLoadTime = new Date().getTime();
            // The smash registers as the adapter's listener before init so that callbacks raised
            // during init reach it.
            this.adapter.addRewardedVideoListener(this);
            logger.log(LogHelper.Tag.ADAPTER_API, providerName + ":initRewardedVideo()", 1);
            this.adapter.initRewardedVideo(str, str2, this.config, this);
        }
    }

    /**
     * Returns false when there is no adapter; otherwise the adapter decides, using this smash's
     * config.
     */
    public boolean isAdAvailable() {
        if (this.adapter != null) {
            logger.log(LogHelper.Tag.ADAPTER_API, providerName + ":isRewardedVideoAvailable()", 1);
            return this.adapter.isRewardedVideoAvailable(this.config);
        }
        return false;
    }

    //--------------------- RewardedVideoSmashListener ---------------------//
    @Override
    public void onRewardedVideoAdOpened() {
        if (listener != null) {

            RewardedVideoMediationManager manager = (RewardedVideoMediationManager) listener;

            manager.logger.log(LogHelper.Tag.ADAPTER_CALLBACK, providerName + ":onRewardedVideoAdOpened()", 1);

            manager.logSmashEvent(1005, this, new Object[][]{
                    {"placement", manager.getPlacementName()},
                    {"sessionDepth", 0}
            });

            manager.rewardedListener.onRewardedVideoAdOpened();

        }
    }

    /**
     * Synchronized so that concurrent callbacks can't both pass the status check. For example, a
     * load at 1000 and an "available" callback at 4000 log 1002 with duration 3000. A second
     * callback finds isLoading false and logs 1207.
     */
    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        synchronized (this) {
            startInitTimer();

            if (isLoading.compareAndSet(true, false)) {
                logProviderEvent(available ? 1002 : 1200, new Object[][]{
                    {"duration", new Date().getTime() - lastLoadTime}
                });
            } else {
                logProviderEvent(available ? 1207 : 1208, null);
            }

            // Status and manager change only on a real change that canUpdateStatus allows; a
            // repeated "available" while already AVAILABLE does nothing beyond the event.
            if (canUpdateStatus() && (available && status != AdSmash.Status.AVAILABLE || !available && status != AdSmash.Status.NOT_AVAILABLE)) {
                updateStatus(available ? AdSmash.Status.AVAILABLE : AdSmash.Status.NOT_AVAILABLE);
                if (listener != null) {
                    ((RewardedVideoMediationManager) listener).onAvailabilityChanged(available, this);
                }
            }
        }
    }



    /**
     * Only logs 1212 with the error and elapsed time. isLoading and status are left as they are,
     * so a later availability callback still counts as ending this load.
     */
    @Override
    public void onRewardedVideoLoadFailed(ErrorInfo error) {
        long timeToLoad = new Date().getTime() - lastLoadTime;
        logProviderEvent(1212, new Object[][]{
                {"errorCode", error.errorCode},
                {"reason", error.errorMessage},
                {"duration", timeToLoad}
        });
    }

    /**
     * Logs 1206 only when a placement is set; the app listener is not notified of visibility.
     */
    @Override
	public void onRewardedVideoAdVisible() {
        if (listener != null) {

            RewardedVideoMediationManager manager = (RewardedVideoMediationManager) listener;

            manager.logger.log(LogHelper.Tag.ADAPTER_CALLBACK, this.providerName + ":onRewardedVideoAdVisible()", 1);

            if (manager.currentPlacement != null) {
                manager.logSmashEvent(1206, this,
                        new Object[][]{
                                {"placement", manager.getPlacementName()},
                                {"sessionDepth", 0}});
            } else {
                manager.logger.log(LogHelper.Tag.INTERNAL, "mCurrentPlacement is null", 3);
            }



        }
    }

    /**
     * Started and ended are accepted but log nothing and forward nothing.
     */
    @Override
	public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    @Override
    public void onRewardedVideoAdClicked() {
        if (listener != null) {

            RewardedVideoMediationManager manager = (RewardedVideoMediationManager) listener;

            manager.logger.log(LogHelper.Tag.ADAPTER_CALLBACK,
                    this.providerName + ":onRewardedVideoAdClicked()", 1);

            // Same placement fallback as the reward callback, so the click event and the app
            // callback can carry the placement.
            if (manager.currentPlacement == null) {
                manager.currentPlacement = AppController
                        .getInstance()
                        .sessionSettings
                        .placementsHolder
                        .placementsSource
                        .getCurrentPlacement();
            }

            if (manager.currentPlacement != null) {
                manager.logSmashEvent(1006, this, new Object[][]{
                        {"placement", manager.getPlacementName()},
                        {"sessionDepth", 0}
                });
                manager.rewardedListener.onRewardedVideoAdClicked(manager.currentPlacement);
            } else {
                manager.logger.log(LogHelper.Tag.INTERNAL, "mCurrentPlacement is null", 3);
            }

        }
    }

    /**
     * The manager ends its show state before the app hears of the failure, so a reaction in the
     * app sees the show already finished.
     */
    @Override
    public void onRewardedVideoAdShowFailed(ErrorInfo error) {
        if (listener != null) {
            RewardedVideoMediationManager manager = (RewardedVideoMediationManager) listener;

            manager.logger.log(LogHelper.Tag.ADAPTER_CALLBACK, this.providerName + ":onRewardedVideoAdShowFailed(" + error + ")", 1);

            manager.logSmashEvent(1202, this, new Object[][]{
                    {"placement", manager.getPlacementName()},
                    {"errorCode", error.errorCode},
                    {"reason", error.errorMessage},
                    {"sessionDepth", 0}
            });

            manager.onShowEnded();

            manager.rewardedListener.onRewardedVideoAdShowFailed(error);

        }
    }

    /**
     * On close, logs 1203 with which providers still have an ad, ends the manager's show state and
     * notifies the app. It then reloads other NOT_AVAILABLE smashes and finally this one.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        if (listener != null) {

            RewardedVideoMediationManager manager = (RewardedVideoMediationManager) listener;

            LogHelper.Tag internal = LogHelper.Tag.INTERNAL;

            manager.logger.log(LogHelper.Tag.ADAPTER_CALLBACK, this.providerName + ":onRewardedVideoAdClosed()", 1);

            // collect the names of the other providers that still have an ad ready
            StringBuilder availableProviders = new StringBuilder();
            // An exception from any adapter ends the scan but not the close handling. With A and B
            // available, ext1 reads "otherRVAvailable = true|A;B;", and with none it reads
            // "false".
            try {
                for (AdSmash smash : manager.smashes) {
                    if (((RewardedVideoSmash) smash).isAdAvailable()) availableProviders.append(smash.providerName + ";");
                }
            } catch (Throwable t) {
                manager.logger.log(internal, "Failed to check RV availability", 0);
            }

            manager.logSmashEvent(1203, this,
                    new Object[][]{
                            {"placement", manager.getPlacementName()},
                            {"ext1", "otherRVAvailable = " + (availableProviders.length() > 0 ? "true|" + availableProviders : "false")},
                            {"sessionDepth", 0}
                    });

            SmashStats smashStats = SmashStats.getInstance();
            smashStats.updateState(1);

            // 1001 is logged only when neither this smash's own cap nor the manager's
            // cappingHelper reports it capped.
            if (!isCapped()) {
                if (!manager.cappingHelper.isCapped(this)) {
                    manager.logSmashEvent(1001, this, null);
                }
            }

            manager.onShowEnded();

            manager.rewardedListener.onRewardedVideoAdClosed();

            // Only NOT_AVAILABLE smashes are reloaded. Any smash with this provider name is
            // skipped, since it is reloaded below. A failure is caught per smash so the loop goes
            // on.
            for (AdSmash s : manager.smashes) {
                manager.logger.log(LogHelper.Tag.INTERNAL, "Fetch on ad closed, iterating on: " + s.providerName + ", Status: " + s.status, 0);
                if (s.status == AdSmash.Status.NOT_AVAILABLE) {
                    try {
                        if (!s.providerName.equals(this.providerName)) {
                            manager.logger.log(LogHelper.Tag.INTERNAL, s.providerName + ":reload smash", 1);
                            ((RewardedVideoSmash) s).loadAd();
                            manager.logSmashEvent(1001, s, null);
                        }

                    } catch (Throwable t) {
                        manager.logger.log(LogHelper.Tag.NATIVE, s.providerName + " Failed to call fetchVideo(), " + t.getLocalizedMessage(), 1);
                    }
                }
            }
        }

        // Runs even when no manager is attached, so a closed ad always triggers a new fetch for
        // this smash.
        loadAd();
    }

    // resets the counter and re-evaluates the status from the adapter's availability
    @Override
    public void refreshAvailability() {
        iterationCount = 0;
        updateStatus(isAdAvailable() ? AdSmash.Status.AVAILABLE : AdSmash.Status.NOT_AVAILABLE);
    }

    /**
     * Params are key/value pairs added on top of the base params; null adds none. An exception on
     * one pair drops it and the pairs after it, but the event is still logged.
     */
    public final void logProviderEvent(int eventId, Object[][] params) {
        JSONObject data = ProviderUtils.createBaseEventParams(this);

        if (params != null) {
            try {
                for (Object pair[] : params) {
                    data.put(pair[0].toString(), pair[1]);
                }
            } catch (Exception e) {
                logger.log(LogHelper.Tag.INTERNAL, new StringBuilder().append("RewardedVideoSmash logProviderEvent ").append(Log.getStackTraceString(e)).toString(), 3);
            }
        }

        ProviderEvent event = new ProviderEvent(eventId, data);

        EventManager.getInstance().log(event);
    }

    /**
     * A fixed ad unit name for every instance of this class.
     */
    @Override
    public String getAdUnitString() {
        return "rewardedvideo";
    }
}
