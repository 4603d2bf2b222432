/*
 * Dialog button handler that starts the connection flow through AppUtils.startConnexion with code
 * 70 and the flags true, false; the stored context is cast to Activity, so it must be one.
 */
package app.ui.lists;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import app.util.AppUtils;

public final class ContextNavigateClickListener implements DialogInterface.OnClickListener
{
	public final Context context;

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		AppUtils.startConnexion((Activity) context, 70, true, false);
	}

	public ContextNavigateClickListener(Context context)
	{
		this.context = context;
	}
}
