/*
 * Shows the shop's name, address and phone in a form and lets the user save them. A Room live data
 * over the ets table feeds EtsInfosObserver, which fills the form. Saving goes through
 * EtsViewModel, whose static callback brings result 20 back here to close the screen.
 */
package com.galdedex.couture.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomSQLiteQuery;

import app.couture.listeners.EtsInfosObserver;
import app.dao.EtsDaoImpl;
import app.dao.FirstEtsCallable;
import app.viewmodel.EtsViewModel;
import app.viewmodel.ResultCallback;
import ui.binding.PhoneFormBinding;

import com.galdedex.couture.R;

/**
 * The shop's name, address and phone, filled from the local shop row and saved back to it.
 */
public class EtsInfosActivity extends AppCompatActivity implements ResultCallback {
    public PhoneFormBinding binding;
    public EtsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ets_infos);
        setTitle(R.string.titreBoutique);
        binding = new PhoneFormBinding(findViewById(R.id.rootView), findViewById(R.id.saveButton), findViewById(R.id.phonePicker),
                findViewById(R.id.phoneInput), findViewById(R.id.adresseEdit), findViewById(R.id.raisonSocialeEdit));
        // Ties the number field to the country picker, so the number is read together with the
        // chosen country code.
        binding.phonePicker.setEditText_registeredCarrierNumber(binding.phoneInput);

        viewModel = new ViewModelProvider(this).get(EtsViewModel.class);
        EtsViewModel.callback = this;
        EtsDaoImpl dao = (EtsDaoImpl) EtsViewModel.etsDao;
        // Room re-runs the query whenever the ets table changes, so the form follows later changes
        // to the shop row.
        viewModel.ets = dao.database.getInvalidationTracker().createLiveData(new String[]{"ets"}, false,
                new FirstEtsCallable(dao, RoomSQLiteQuery.acquire("select * from ets", 0)));
        viewModel.ets.observe(this, new EtsInfosObserver(this, viewModel));
    }

    /**
     * 20: the shop is saved.
     */
    @Override
    public void onResult(int result, Object... params) {
        // Other codes are ignored and the screen stays open.
        if (result == 20) {
            Toast.makeText(this, R.string.operationSuccess, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
