/*
 * Dialog button handler that only finishes the given ConnexionActivity and does not look at the
 * pressed button.
 */
package app.couture.listeners;

import android.content.DialogInterface;

import com.galdedex.couture.activity.ConnexionActivity;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public final ConnexionActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    public FinishDialogListener(ConnexionActivity activity) {
        this.activity = activity;
    }
}
