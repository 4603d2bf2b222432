/*
 * Replaces the fragment's models map with each map sent and rebuilds the models adapter from it,
 * the same two steps MesureFormObserver takes for its "modeles" entry.
 */
package app.couture.fragments.listeners;

import androidx.lifecycle.Observer;

import com.galdedex.couture.fragments.simples.ChoisirMesureFragment;

import java.util.HashMap;

public final class ModelesObserver implements Observer
{
	public final ChoisirMesureFragment fragment;

	@Override
	public final void onChanged(Object source)
	{
		ChoisirMesureFragment f = fragment;
		f.modelesByName = (HashMap) source;
		f.setupModelesAdapter();
	}

	public ModelesObserver(ChoisirMesureFragment fragment)
	{
		this.fragment = fragment;
	}
}
