/*
 * Saves the measurement built from the form on a MesureSaveTask made with the view model's
 * application. The button's label picks the code: "20" when it reads the modify label, ignoring
 * case, otherwise "25".
 */
package app.couture.fragments.listeners;

import android.view.View;

import app.viewmodel.ModeleMesuresViewModel.MesureSaveTask;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.simples.ChoisirMesureFragment;
import com.galdedex.couture.models.Mesure;

import java.util.Objects;

import androidx.lifecycle.AndroidViewModel;

public final class MesureSaveClickListener implements View.OnClickListener
{
	public final ChoisirMesureFragment fragment;

	@Override
	public final void onClick(View v)
	{
		ChoisirMesureFragment f = fragment;
		// The save only runs when validateFields() returns false; a true result stops here.
		if (!f.validateFields())
		{
			// ModeleItemClickListener sets this label to the modify text when a saved measure is
			// reopened, and to the add text when none exists.
			if (f.binding.submitButton.getText().toString().equalsIgnoreCase(f.getString(R.string.btnModifier)))
			{
				AndroidViewModel mmVm = f.viewModel;
				Mesure msr = f.buildMesure();
				Objects.requireNonNull(mmVm);
				new MesureSaveTask(
						mmVm.mApplication).execute("20"
						, msr);
			}
			else
			{
				AndroidViewModel mmVm = f.viewModel;
				Mesure msr = f.buildMesure();
				Objects.requireNonNull(mmVm);
				new MesureSaveTask(
						mmVm.mApplication).execute("25", msr);
			}
		}
	}

	public MesureSaveClickListener(ChoisirMesureFragment fragment)
	{
		this.fragment = fragment;
	}
}
