/*
 * Collects a new client's details and measurements in two fragments stacked in one scrolling form,
 * and saves them through ClientCreateViewModel once the user confirms. Both fragments must pass
 * their checks before the confirmation dialog opens, and its yes button hands the save to
 * ConfirmSaveListener. The view model reports back through its static notifier, and onResult
 * closes the screen on success or warns about a duplicate.
 */
package com.galdedex.couture.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.couture.listeners.CheckedVisibilityListener;
import app.couture.listeners.ConfirmSaveListener;
import app.couture.listeners.DismissListener;
import app.viewmodel.ClientCreateViewModel;
import app.viewmodel.ResultCallback;
import ui.binding.ScrollCheckBinding;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.dialog.LoadingFragment;
import com.galdedex.couture.fragments.dialog.MessageDialog;
import com.galdedex.couture.fragments.simples.ChoisirMesureFragment;
import com.galdedex.couture.fragments.simples.ClientFragment;

/**
 * A new client: its details, then its measurements for a model. Saving asks for confirmation,
 * then ClientCreateViewModel answers 15 (saved) or 10 (the client already exists).
 */
public class EnregistrerClientActivity extends AppCompatActivity implements ResultCallback {
    public ScrollCheckBinding binding;
    public ClientFragment clientFragment;
    public ChoisirMesureFragment mesuresFragment;
    public ClientCreateViewModel viewModel;

    public static class Holder {
        public static int code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enregistrer_client);
        binding = new ScrollCheckBinding(findViewById(R.id.root), findViewById(R.id.btnEnregistrer), findViewById(R.id.cbOptions),
                findViewById(R.id.fragmentClient), findViewById(R.id.fragmentMesures), findViewById(R.id.optionsLayout));
        // On a first start the two fragments are created and added. After a recreation the
        // fragment manager has already restored them into their containers, so they are looked up
        // by container id; adding them again would stack a second copy of each.
        if (savedInstanceState == null) {
            clientFragment = new ClientFragment();
            mesuresFragment = new ChoisirMesureFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentClient, clientFragment)
                    .add(R.id.fragmentMesures, mesuresFragment).commit();
        } else {
            clientFragment = (ClientFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentClient);
            mesuresFragment = (ChoisirMesureFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentMesures);
        }
        viewModel = new ViewModelProvider(this).get(ClientCreateViewModel.class);
        // The view model reaches the screen through this static field, so each new instance
        // registers itself and results go to the activity now showing.
        ClientCreateViewModel.notifier = this;

        binding.checkBox.setOnCheckedChangeListener(new CheckedVisibilityListener(this));
        binding.submitButton.setOnClickListener(view -> {
            // Both checks answer true when a field is wrong, and show why.
            if (!clientFragment.validateForm() && !mesuresFragment.validateFields()) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.confirmerIntention)
                        .setMessage(R.string.msgConfirmerClient)
                        .setPositiveButton(android.R.string.yes, new ConfirmSaveListener(this))
                        .setNegativeButton(android.R.string.no, DismissListener.INSTANCE)
                        .show();
            }
        });
    }

    @Override
    public void onResult(int result, Object... params) {
        // The loading dialog is closed for every result, including codes other than 15 and 10,
        // which leave the form open with nothing else shown.
        LoadingFragment.hide();
        if (result == 15) {
            Toast.makeText(this, R.string.operationSuccess, Toast.LENGTH_LONG).show();
            finish();
        } else if (result == 10) {
            // On a duplicate the screen stays open, so the details can be changed and saved again.
            MessageDialog.show(getString(R.string.warning_duplicate), getString(R.string.msg_duplicated_customer), this, false, getSupportFragmentManager());
        }
    }
}
