/*
 * Click handler that builds a new dialog from the stored builder and dismisses it, whichever
 * button or dialog triggered the click.
 */
package app.couture.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final AlertDialog.Builder dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Dismisses the dialog from dialog.create(), not the dialogInterface passed in.
        dialog.create().dismiss();
    }

    public DismissDialogListener(AlertDialog.Builder dialog) {
        this.dialog = dialog;
    }
}
