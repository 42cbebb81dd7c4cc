// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.rewarded;

import android.util.Log;

import java.util.Date;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicReference;

import ads.mediation.sdk.listeners.LoadListener;

/** A provider's ad load, which a LoadTimeoutTask fails when it runs too long. */
public class AdSmashBase extends BaseSmash {
    public final AtomicReference<SmashState> state = new AtomicReference<>(SmashState.NOT_LOADED);
    public final LoadListener loadListener;
    public long loadStartTime;

    public AdSmashBase(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /** Starts a load, to be timed out after timeoutMillis unless it ends before. */
    public void loadAd(long timeoutMillis) {
        state.set(SmashState.LOAD_IN_PROGRESS);
        loadStartTime = new Date().getTime();
        new Timer(true).schedule(new LoadTimeoutTask(this), timeoutMillis);
    }

    public SmashState getState() {
        return state.get();
    }

    public boolean compareAndSetState(SmashState expected, SmashState next) {
        return state.compareAndSet(expected, next);
    }

    public void log(String message) {
        Log.d("AdSmashBase", message);
    }
}
