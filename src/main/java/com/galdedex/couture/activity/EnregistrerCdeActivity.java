package com.galdedex.couture.activity;

import android.os.Bundle;
import android.widget.Toast;

import app.viewmodel.CdeCreateViewModel;
import app.viewmodel.ResultCallback;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.simples.CdeFragment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Takes an order for the client whose id comes in the extra "clients": CdeFragment holds the form,
 * the save button checks it and saves the order with its journal row.
 */
public class EnregistrerCdeActivity extends AppCompatActivity implements ResultCallback {
    public CdeFragment cdeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enregistrer_cde);
        CdeCreateViewModel.status = this;
        cdeFragment = new CdeFragment();
        Bundle args = new Bundle();
        args.putString("clients", getIntent().getStringExtra("clients"));
        cdeFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentCde, cdeFragment).commit();
        findViewById(R.id.btnEnregistrer).setOnClickListener(view -> {
            // each check shows its own message; the first one that fails stops the save
            if (cdeFragment.checkFieldsEmpty() || cdeFragment.isDateInvalid() || cdeFragment.checkAmounts()) return;
            new CdeCreateViewModel.CdeSaveTask(getApplication()).execute(15, cdeFragment.buildCde());
        });
    }

    /**
     * 15: the order is saved.
     */
    @Override
    public void onResult(int result, Object... params) {
        Toast.makeText(this, R.string.cdeEnregistree, Toast.LENGTH_LONG).show();
        finish();
    }
}
