package app.ui.dialogs;

import android.content.DialogInterface;

import com.galdedex.couture.fragments.dialog.MessageDialog;

/**
 * Handles a dialog button by calling dismissInternal(false, false) on the wrapped dialog.
 */
public final class ExitAppClickListener implements DialogInterface.OnClickListener
{
	public final MessageDialog dialog;

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		this.dialog.dismissInternal(false, false);

		// the dialog may ask for the whole app to be closed
		if (this.dialog.exitApp)
		{
			// Ends the process at once, so nothing after this runs.
			System.exit(0);
		}
	}

	public ExitAppClickListener(MessageDialog dialog)
	{
		this.dialog = dialog;
	}
}
