package com.galdedex.couture.activity.configurations;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.configuration.tasks.CdeLoadContinuation;
import app.configuration.tasks.ClientLoadContinuation;
import app.configuration.tasks.MesureLoadContinuation;
import app.configuration.tasks.ModeleLoadContinuation;
import app.configuration.tasks.OperationLoadSuccessListener;
import app.configuration.tasks.PaymentModeSuccessListener;
import app.configuration.tasks.ProgressObserver;
import app.configuration.tasks.RadioOptionClickListener;
import app.configuration.tasks.SynchronisationSaveTask;
import app.configuration.tasks.UserLoadSuccessListener;
import app.phone.format.Converters;
import app.util.AppUtils;
import com.google.android.gms.tasks.TaskExecutors;
import ui.binding.SurveyBinding;

import com.galdedex.couture.R;
import com.galdedex.couture.activity.LaucherScreen;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Synchronisation;
import com.galdedex.couture.models.User;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

/**
 * First run: a new shop is configured, or a worker or former admin logs in online and the shop's
 * data is loaded from the cloud in seven steps. The privacy policy is accepted first.
 */
public class ChooseProfileActivity extends AppCompatActivity {
    public SurveyBinding binding;
    /**
     * The step reached by the cloud load, out of seven.
     */
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_profile);
        binding = new SurveyBinding(findViewById(R.id.scrollRoot), findViewById(R.id.btnSuivant), findViewById(R.id.choixLayout),
                findViewById(R.id.chargementLayout), findViewById(R.id.progressBar), findViewById(R.id.rbNewUser),
                findViewById(R.id.rbOuvrier), findViewById(R.id.rbAncienUser), findViewById(R.id.radioGroup), findViewById(R.id.tvProgress));
        binding.submitButton.setOnClickListener(new RadioOptionClickListener(this));
        progress.observe(this, new ProgressObserver(this));
        if (!"ok".equals(Converters.readFile(this, "politique.ini"))) {
            startActivityForResult(new Intent(this, PolitiqueConfidentialiteActivity.class), 10);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode != RESULT_OK) {
            finish();
        } else if (requestCode == 50 && resultCode == RESULT_OK) {
            onDataLoaded();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            loadData(AppUtils.currentUser);
        }
    }

    /**
     * Loads the users, the shop and then, one after the other, the clients, orders, models,
     * measurements and operations of the logged user's shop into the local tables.
     */
    public void loadData(User user) {
        LocalDatabase database = LocalDatabase.getInstance(this);
        binding.firstSection.setVisibility(View.GONE);
        binding.secondSection.setVisibility(View.VISIBLE);
        Converters.getUsersRef().whereEqualTo(User.ID_ETS, user.getIdEts()).get().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UserLoadSuccessListener(this, user, database));
        Converters.getEtsRef().document(user.getIdEts()).get().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new PaymentModeSuccessListener(this, database));
        Converters.getClientsRef(user.getIdEts()).get()
                .continueWithTask(new ClientLoadContinuation(this, database, user))
                .continueWithTask(new CdeLoadContinuation(this, database, user))
                .continueWithTask(new ModeleLoadContinuation(this, database, user))
                .continueWithTask(new MesureLoadContinuation(this, database, user))
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OperationLoadSuccessListener(this, database));
    }

    /**
     * The shop is set up: the sync dates start now, and the launcher opens the login from now on.
     */
    public void onDataLoaded() {
        LocalDatabase.getInstance(this).mQueryExecutor.execute(new SynchronisationSaveTask(this, new Synchronisation(System.currentTimeMillis())));
        Converters.writeFile(this, "infos.ini", "oui");
        startActivity(new Intent(this, LaucherScreen.class));
        finish();
    }
}
