/*
 * Ends the app by killing its own process from the dialog's click callback, whatever button id
 * arrives.
 */
package app.core.ui;

import android.content.DialogInterface;
import android.os.Process;

import advice.alangenpulse.adoptme.Splach;

/**
 * No on the "not connected" dialog: closes the app.
 */
public class ExitListener implements DialogInterface.OnClickListener {

    public final Splach.NetworkCheckTask task;

    public ExitListener(Splach.NetworkCheckTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Killing the own pid ends the process outright rather than finishing activities one by
        // one.
        Process.killProcess(Process.myPid());
    }
}
