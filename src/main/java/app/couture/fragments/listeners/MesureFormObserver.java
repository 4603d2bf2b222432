/*
 * Unpacks the map sent for the measurement form, read under the keys "clients", "listeMesures" and
 * "modeles", into ChoisirMesureFragment. The models map replaces modelesByName and rebuilds the
 * models adapter, the client's name fills the header, and the saved measures are indexed by model
 * designation.
 */
package app.couture.fragments.listeners;

import androidx.lifecycle.Observer;

import com.galdedex.couture.fragments.simples.ChoisirMesureFragment;
import com.galdedex.couture.models.Client;
import com.galdedex.couture.models.Mesure;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class MesureFormObserver implements Observer
{
	public final ChoisirMesureFragment fragment;

	@Override
	public final void onChanged(Object source)
	{
		ChoisirMesureFragment f = fragment;
		HashMap values = (HashMap) source;
		Objects.requireNonNull(f);
		if (values != null)
		{
			Client client = (Client) values.get("clients");
			List<Mesure> mesures = (List<Mesure>) values.get("listeMesures");
			f.modelesByName = (HashMap) values.get("modeles");
			f.setupModelesAdapter();
			// A missing client or measure list leaves the header or the earlier index as it was.
			if (client != null)
			{
				f.binding.lblNomPrenom.setText(String.format("%s %s", client.getNom(), client.getPrenom()));
			}
			if (mesures != null)
			{
				// The index is rebuilt from scratch; if two measures share a designation, the
				// later one is kept.
				f.mesuresByModele = new HashMap<>();
				for (Mesure msr: mesures)
				{
					f.mesuresByModele.put(msr.getDesignationModele(), msr);
				}
			}
		}
	}

	public MesureFormObserver(ChoisirMesureFragment fragment)
	{
		this.fragment = fragment;
	}
}
