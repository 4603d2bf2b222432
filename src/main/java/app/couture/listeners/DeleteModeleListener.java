/*
 * Dialog button handler that deletes the model currently selected in the activity's adapter,
 * identified by its designation, through a ModeleListViewModel.DeleteModeleTask.
 */
package app.couture.listeners;

import android.content.DialogInterface;

import com.galdedex.couture.activity.GererModeleActivity;

import app.viewmodel.ModeleListViewModel;

import androidx.lifecycle.AndroidViewModel;

public final class DeleteModeleListener implements DialogInterface.OnClickListener {
    public final GererModeleActivity activity;

    public DeleteModeleListener(GererModeleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface it, int which) {
        GererModeleActivity activity = this.activity;
        AndroidViewModel viewModel = activity.viewModel;
        // adapter.selectedModele must be non-null when the dialog is confirmed, because its
        // designation is read here.
        String designationModele = activity.adapter.selectedModele.getDesignationModele();

        // The task receives only the application from the view model, and a new task is created on
        // each click.
        new ModeleListViewModel.DeleteModeleTask(viewModel.mApplication).execute(designationModele);
    }
}
