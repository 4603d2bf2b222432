/*
 * When a model is picked, fills ChoisirMesureFragment with one input fragment per field of that
 * model. In modify mode, a measure already saved for the model is reopened: its id is reused, the
 * submit label becomes the modify text, and the old inputs are swapped in one transaction for
 * inputs filled from text typed earlier or else from the saved values. In every other case the
 * model's field list goes to addEntrerTextFragments under a freshly generated id.
 */
package app.couture.fragments.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.BackStackRecord;

import app.util.AppUtils;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.simples.ChoisirMesureFragment;
import com.galdedex.couture.fragments.simples.EntrerTextFragment;
import com.galdedex.couture.models.Mesure;

import java.util.Map;
import java.util.Objects;

public final class ModeleItemClickListener implements AdapterView.OnItemClickListener
{
	public final ChoisirMesureFragment fragment;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ChoisirMesureFragment f = fragment;
		Objects.requireNonNull(f);
		String designation = parent.getItemAtPosition(position).toString();
		f.binding.progressBar.setVisibility(View.VISIBLE);
		// A fresh id is set first and is replaced only when a saved measure is found.
		f.idMesure = AppUtils.generateUuid();
		if (f.isModifier)
		{
			Mesure msr = f.mesuresByModele.get(designation);
			if (msr == null)
			{
				f.binding.submitButton.setText(R.string.ajouter);
				// The designation must be a key of modelesByName for its field list to be read
				// here.
				f.addEntrerTextFragments(f.modelesByName.get(designation).getListeChamps());
			}
			else
			{
				f.idMesure = msr.getIdMesure();
				f.binding.submitButton.setText(R.string.btnModifier);
				final BackStackRecord ft = new BackStackRecord(f.getParentFragmentManager());

				f.removeEntrerTextFragments(ft);
				for (Map.Entry entry: msr.getListeMesures().entrySet())
				{
					// Text the user already typed for a field, kept in the view model's
					// enteredTexts, wins over the saved value.
					String value = f.viewModel.enteredTexts.get(entry.getKey());
					if (value == null)
					{
						value = entry.getValue().toString();
					}

					EntrerTextFragment detailsFragment = new EntrerTextFragment();
					Bundle args = new Bundle();
					args.putString("param1", (String) entry.getKey());
					args.putString("param2", value);
					detailsFragment.setArguments(args);
					detailsFragment.listener = f;
					// adds one input fragment per measure field
					ft.doAddOp(R.id.fragment, detailsFragment, (String) entry.getKey(), 1);
				}
				// The removals and all the additions are committed together as one transaction.
				ft.commit();
			}
		}
		else
		{
			f.addEntrerTextFragments(f.modelesByName.get(designation).getListeChamps());
		}
		f.binding.progressBar.setVisibility(View.GONE);
	}

	public ModeleItemClickListener(ChoisirMesureFragment fragment)
	{
		this.fragment = fragment;
	}
}
