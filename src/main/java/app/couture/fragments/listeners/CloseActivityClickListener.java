/*
 * Click handler that finishes the whole activity hosting the given order-viewing fragment, not
 * just the fragment.
 */
package app.couture.fragments.listeners;

import android.view.View;

import com.galdedex.couture.fragments.simples.ConsulterCdeFragment;

public final class CloseActivityClickListener implements View.OnClickListener
{
	public final ConsulterCdeFragment fragment;

	@Override
	public final void onClick(View v)
	{
		ConsulterCdeFragment f = fragment;
		// Does nothing when getActivity() returns null.
		if (f.getActivity() != null)
		{
			f.getActivity().finish();
		}
	}

	public CloseActivityClickListener(ConsulterCdeFragment fragment)
	{
		this.fragment = fragment;
	}
}
