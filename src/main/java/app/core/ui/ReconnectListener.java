package app.core.ui;

import android.content.DialogInterface;
import android.os.AsyncTask;

import advice.alangenpulse.adoptme.Splach;

/**
 * Yes on the "Connection Error" dialog: downloads the task's config address again in the
 * background and hands the result to the task, which opens the app or shows the dialog again.
 */
public class ReconnectListener implements DialogInterface.OnClickListener {

    public final Splach.AdConfigTask task;

    public ReconnectListener(Splach.AdConfigTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The download runs off the UI thread, which refuses network calls; onPostExecute brings
        // the result back to the UI thread, where the task may open the app or show a dialog.
        new AsyncTask<Void, Void, Object[]>() {
            @Override
            protected Object[] doInBackground(Void... none) {
                return task.doInBackground(task.url);
            }

            @Override
            protected void onPostExecute(Object[] result) {
                task.onPostExecute(result);
            }
        }.execute();
    }
}
