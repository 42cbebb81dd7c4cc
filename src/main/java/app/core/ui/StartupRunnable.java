package app.core.ui;

import android.content.Intent;

import advice.alangenpulse.adoptme.MainActivity;
import advice.alangenpulse.adoptme.Splach;

/**
 * Run on its own thread once the splash screen has the config: opens the main screen on the UI
 * thread and closes the splash screen.
 */
public class StartupRunnable implements Runnable {

    public final Splach splach;

    public StartupRunnable(Splach splach) {
        this.splach = splach;
    }

    @Override
    public void run() {
        // run() is called off the UI thread, so starting the main screen and finishing the splash
        // screen are posted to the UI thread.
        splach.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                splach.startActivity(new Intent(splach, MainActivity.class));
                splach.finish();
            }
        });
    }
}
