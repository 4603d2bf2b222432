/*
 * Continues account creation once the pseudo lookup returns. When no user has that pseudo, it
 * builds the establishment from the infos fragment and records it and the admin as current in
 * AppUtils. It then saves the admin to the cloud and runs AccountSaveTask with the user, the
 * establishment and the first modele. When the pseudo is taken, it hides the loading dialog and
 * shows a long toast.
 */
package app.configuration.tasks;

import android.widget.Toast;

import app.couture.sync.EtsSuccessListener;
import app.viewmodel.AccountViewModel;
import app.util.AppUtils;

import com.google.firebase.firestore.QuerySnapshot;

import com.galdedex.couture.R;
import com.galdedex.couture.activity.configurations.ConfigurationActivity;
import com.galdedex.couture.fragments.dialog.LoadingFragment;
import com.galdedex.couture.fragments.simples.InfosComplementaireFragment;
import com.galdedex.couture.models.Billing;
import com.galdedex.couture.models.Ets;
import com.galdedex.couture.models.Modele;
import com.galdedex.couture.models.User;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;

import androidx.preference.PreferenceManager;

public final class UserSaveSuccessListener implements OnSuccessListener {
    public final ConfigurationActivity activity;
    public final User user;

    public UserSaveSuccessListener(ConfigurationActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onSuccess(Object result) {
        final QuerySnapshot snapshot = (QuerySnapshot) result;
        // An existing user with the same pseudo blocks the account creation
        if (snapshot == null || snapshot.snapshot.documents.size() < 1) {
            // The modele form is checked again here; creation still needs validateChamps to return
            // false, otherwise this branch does nothing.
            if (!activity.modeleFragment.validateChamps()) {

                final InfosComplementaireFragment infosFragment = activity.infosFragment;
                final Ets ets = new Ets();
                ets.setAdresse(infosFragment.binding.etAdresse.getText().toString());
                ets.setContactTelephonique(infosFragment.binding.countryPicker.getFormattedFullNumber());
                ets.setPays(infosFragment.binding.countryPicker.getSelectedCountryName());
                ets.setRaisonSociale(infosFragment.binding.etRaisonSociale.getText().toString());
                // The establishment uses newId both as its id and as its admin id, matching the id
                // and idEts that ConfirmClickListener set on the user.
                ets.setId(infosFragment.newId);
                ets.setIdAdmin(infosFragment.newId);
                // A new Billing linked by establishment id is attached.
                final Billing billing = new Billing();
                billing.setIdEts(ets.getId());
                ets.setBilling(billing);
                // New accounts start in the OFFLINE payment mode.
                PreferenceManager.getDefaultSharedPreferences(activity)
                        .edit()
                        .putString("modalitePaiement", "OFFLINE")
                        .apply();
                AppUtils.currentUser = user;
                AppUtils.currentEts = ets;
                // The admin goes to the cloud, then the shop document once the admin is saved.
                AppUtils.saveUser(user).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new EtsSuccessListener(ets));
                final Modele modele = activity.modeleFragment.buildModele();

                // AccountSaveTask starts without waiting for the cloud save of the user to finish.
                new AccountViewModel.AccountSaveTask(activity.viewModel.mApplication).execute(user, ets, modele);
            }
        } else {
            LoadingFragment.hide();
            Toast.makeText(activity.getApplicationContext(), R.string.msgPseudoNonDispo, Toast.LENGTH_LONG).show();
        }
    }
}
