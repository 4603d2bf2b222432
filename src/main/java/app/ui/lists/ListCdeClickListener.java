/*
 * Dialog button handler that starts the connection flow from the list fragment's activity with
 * code 30, then tells the fragment's listener that a login was requested for this fragment.
 */
package app.ui.lists;

import android.content.DialogInterface;

import app.util.AppUtils;

import com.galdedex.couture.fragments.listes.ListCdeFragment;

public final class ListCdeClickListener implements DialogInterface.OnClickListener
{
	public final ListCdeFragment listFragment;

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		AppUtils.startConnexion(listFragment.getActivity(), 30, true, false);
		listFragment.listener.onLoginRequested(listFragment);
	}

	public ListCdeClickListener(ListCdeFragment listFragment)
	{
		this.listFragment = listFragment;
	}
}
