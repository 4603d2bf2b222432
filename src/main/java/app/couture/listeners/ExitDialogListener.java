/*
 * Dialog button handler that finishes the given ConnexionActivity and then ends the whole process.
 */
package app.couture.listeners;

import android.content.DialogInterface;

import com.galdedex.couture.activity.ConnexionActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final ConnexionActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
        // Exit status 0 stops the process itself, not just the activity.
        System.exit(0);
    }

    public ExitDialogListener(ConnexionActivity activity) {
        this.activity = activity;
    }
}
