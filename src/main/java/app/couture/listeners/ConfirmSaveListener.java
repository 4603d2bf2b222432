/*
 * Dialog button handler that shows the loading dialog and then asks the view model to add a client
 * built from the client and measurement fragments.
 */
package app.couture.listeners;

import android.content.DialogInterface;

import com.galdedex.couture.activity.EnregistrerClientActivity;
import com.galdedex.couture.fragments.dialog.LoadingFragment;

public final class ConfirmSaveListener implements DialogInterface.OnClickListener {
    public final EnregistrerClientActivity activity;

    public ConfirmSaveListener(EnregistrerClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EnregistrerClientActivity activity = this.activity;
        LoadingFragment.show(activity.getSupportFragmentManager());
        // Both fragments build their objects at click time, so the saved values are whatever the
        // form holds when the button is pressed.
        activity.viewModel.addClient(activity.clientFragment.buildClient(), activity.mesuresFragment.buildMesure(), null);
    }
}
