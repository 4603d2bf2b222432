package app.couture.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final b.b.c.i.a_2 dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Dismisses the dialog from dialog.a(), not the dialogInterface passed in.
        dialog.a().dismiss();
    }

    public DismissDialogListener(b.b.c.i.a_2 dialog) {
        this.dialog = dialog;
    }
}
