/*
 * Click handler that takes the ModeleFragment from the activity and, when its check allows it,
 * builds a Modele and creates it through a ModeleViewModel.ModeleCreateTask.
 */
package app.couture.listeners;

import android.view.View;

import com.galdedex.couture.R;
import com.galdedex.couture.activity.GererModeleActivity;
import com.galdedex.couture.fragments.simples.ModeleFragment;
import com.galdedex.couture.models.Modele;

import app.viewmodel.ModeleViewModel;

import androidx.lifecycle.AndroidViewModel;

public final class ModeleSaveClickListener implements View.OnClickListener {
    public final GererModeleActivity activity;

    public ModeleSaveClickListener(GererModeleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        GererModeleActivity activity = this.activity;
        ModeleFragment fragment = (ModeleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_modele);
        // Saving happens only when validateChamps returns false, and nothing happens otherwise.
        if (!fragment.validateChamps()) {
            AndroidViewModel viewModel = fragment.viewModel;
            Modele modele = fragment.buildModele();
            // Only the application is taken from the fragment's view model, and a new task is
            // created on each click.
            new ModeleViewModel.ModeleCreateTask(viewModel.mApplication).execute(modele);
        }
    }
}
