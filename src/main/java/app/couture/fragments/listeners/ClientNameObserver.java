package app.couture.fragments.listeners;

import b.r.t;

import com.galdedex.couture.fragments.simples.CdeFragment;
import com.galdedex.couture.models.Client;

public final class ClientNameObserver implements t
{
	public final CdeFragment fragment;

	@Override
	public final void a(Object obj)
	{
		final CdeFragment f = fragment;
		final Client client = (Client) obj;
		// Shows getNom, then getPrenom. The client must be non-null here.
		f.binding.errorText.setText(String.format("%s %s", client.getNom(), client.getPrenom()));
		f.client = client;
	}

	public ClientNameObserver(CdeFragment fragment)
	{
		this.fragment = fragment;
	}
}
