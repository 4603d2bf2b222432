/*
 * Observer that fills the establishment form from each emitted Ets and rebinds the save button so
 * that saving edits that same Ets object.
 */
package app.couture.listeners;

import com.galdedex.couture.activity.EtsInfosActivity;
import com.galdedex.couture.models.Ets;

import app.viewmodel.EtsViewModel;

import androidx.lifecycle.Observer;

public final class EtsInfosObserver implements Observer {
    public final EtsInfosActivity activity;
    public final EtsViewModel viewModel;

    public EtsInfosObserver(EtsInfosActivity activity, EtsViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        EtsInfosActivity activity = this.activity;
        EtsViewModel viewModel = this.viewModel;
        Ets ets = (Ets) value;

        activity.binding.adresseEdit.setText(ets.getAdresse());
        activity.binding.raisonSocialeEdit.setText(ets.getRaisonSociale());
        activity.binding.phonePicker.setFullNumber(ets.getContactTelephonique());
        // Each emission replaces the previous click listener, so saving always uses the latest Ets
        // rather than an older one.
        activity.binding.saveButton.setOnClickListener(new EtsSaveClickListener(activity, ets, viewModel));
    }
}
