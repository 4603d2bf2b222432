/*
 * Click handler that copies the form fields into the captured Ets, marks it with the status
 * updated and saves it through an EtsViewModel.EtsSaveTask.
 */
package app.couture.listeners;

import android.view.View;

import com.galdedex.couture.activity.EtsInfosActivity;
import com.galdedex.couture.models.Ets;

import app.viewmodel.EtsViewModel;

public final class EtsSaveClickListener implements View.OnClickListener {
    public final EtsInfosActivity activity;
    public final Ets ets;
    public final EtsViewModel viewModel;

    public EtsSaveClickListener(EtsInfosActivity activity, Ets ets, EtsViewModel viewModel) {
        this.activity = activity;
        this.ets = ets;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View it) {
        EtsInfosActivity activity = this.activity;
        Ets ets = this.ets;
        EtsViewModel viewModel = this.viewModel;

        // The captured Ets is modified in place, so the object the observer received changes too.
        ets.setAdresse(activity.binding.adresseEdit.getText().toString());
        ets.setContactTelephonique(activity.binding.phonePicker.getFormattedFullNumber());
        ets.setRaisonSociale(activity.binding.raisonSocialeEdit.getText().toString());
        // The country is stored as the picker's selected country name code, alongside the
        // formatted full number.
        ets.setPays(activity.binding.phonePicker.getSelectedCountryNameCode());
        // The status is set to updated on every save, whatever fields changed.
        ets.setStatus("updated");

        new EtsViewModel.EtsSaveTask().execute(ets);
    }
}
