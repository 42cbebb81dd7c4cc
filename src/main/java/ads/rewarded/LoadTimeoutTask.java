/*
 * Fires when a smash's load runs too long: if it is still LOAD_IN_PROGRESS, it moves it to
 * NOT_LOADED in one atomic step. It then reports failure 1055 and the elapsed time to the
 * listener, cast to AdLoadManager.
 */
package ads.rewarded;

import java.util.Date;
import java.util.TimerTask;

import ads.mediation.sdk.listeners.LoadListener;
import ads.mediation.sdk.logger.ErrorInfo;

public class LoadTimeoutTask extends TimerTask {

    public final AdSmashBase smash;

    public LoadTimeoutTask(AdSmashBase smash) {
        this.smash = smash;
    }

    @Override
    public void run() {

        smash.log("load timed out state=" + smash.getState());

        // only report the timeout if the load was still in progress
        if (smash.compareAndSetState(BaseSmash.SmashState.LOAD_IN_PROGRESS, BaseSmash.SmashState.NOT_LOADED)) {

            // Elapsed milliseconds since the load started; for example, a start at 1000 and a
            // timeout at 31000 give 30000.
            long loadDuration = new Date().getTime() - smash.loadStartTime;

            LoadListener listener = smash.loadListener;

            ErrorInfo error = new ErrorInfo(1055, "load timed out");

            ((AdLoadManager) listener).onAdLoadFailed(error, smash, loadDuration);

        }

    }

}
