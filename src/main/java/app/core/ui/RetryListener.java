package app.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import advice.alangenpulse.adoptme.Splach;

/**
 * Yes on the "not connected" dialog: runs the task's connection check again in the background and
 * hands its result to the task, which downloads the config or shows the dialog again.
 */
public class RetryListener implements DialogInterface.OnClickListener {

    public final Splach.NetworkCheckTask task;

    public RetryListener(Splach.NetworkCheckTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog's context is read here on the UI thread and handed to the background check.
        final Context context = ((Dialog) dialog).getContext();
        // The check runs off the UI thread; onPostExecute returns to it, where the task may
        // download the config or show a dialog again.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... none) {
                return task.doInBackground(context, task.url);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                task.onPostExecute(result);
            }
        }.execute();
    }
}
