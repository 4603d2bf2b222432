/*
 * Shows the sent client's surname and first name, joined by a space, in the order form's client
 * label, and keeps that client on the fragment.
 */
package app.couture.fragments.listeners;

import androidx.lifecycle.Observer;

import com.galdedex.couture.fragments.simples.CdeFragment;
import com.galdedex.couture.models.Client;

public final class ClientNameObserver implements Observer
{
	public final CdeFragment fragment;

	@Override
	public final void onChanged(Object obj)
	{
		final CdeFragment f = fragment;
		final Client client = (Client) obj;
		f.binding.clientNameText.setText(String.format("%s %s", client.getNom(), client.getPrenom()));
		f.client = client;
	}

	public ClientNameObserver(CdeFragment fragment)
	{
		this.fragment = fragment;
	}
}
