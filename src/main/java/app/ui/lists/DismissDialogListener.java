/*
 * Stateless dialog button handler that only dismisses the clicked dialog; one shared INSTANCE is
 * provided.
 */
package app.ui.lists;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener
{
	public static final DismissDialogListener INSTANCE = new DismissDialogListener();

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
