/*
 * onCreate reads the two extras and binds the views. It registers this activity as
 * LoginViewModel's static result callback and attaches listeners for login, remember-me, forgotten
 * password and quit. LoginClickListener starts the check, and its outcome returns through
 * onResult. Leaving always goes through the confirmation dialog in onBackPressed.
 */
package com.galdedex.couture.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.couture.listeners.ExitDialogListener;
import app.couture.listeners.FinishDialogListener;
import app.couture.listeners.LoginClickListener;
import app.couture.listeners.OpenResetPasswordListener;
import app.couture.listeners.RememberCheckListener;
import app.phone.format.Converters;
import app.viewmodel.LoginViewModel;
import app.viewmodel.ResultCallback;
import ui.binding.ConnexionBinding;

import com.galdedex.couture.R;
import com.galdedex.couture.models.User;

/**
 * Login screen. The "online" extra checks the user in the cloud instead of the local table; the
 * "cancelable" extra lets the user leave back to the caller instead of quitting the app.
 */
public class ConnexionActivity extends AppCompatActivity implements ResultCallback {
    public ConnexionBinding binding;
    public LoginViewModel viewModel;
    /**
     * The "online" extra, handed to login() as its remote check flag.
     */
    public boolean online;
    public boolean cancelable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connexion);
        binding = new ConnexionBinding(findViewById(R.id.root), findViewById(R.id.btnConnexion), findViewById(R.id.cbSouvenir),
                findViewById(R.id.loginInput), findViewById(R.id.tvMotPasseOublie), findViewById(R.id.progressBar),
                findViewById(R.id.passwordInput), findViewById(R.id.rbAdmin), findViewById(R.id.rbOuvrier),
                findViewById(R.id.btnQuitter), findViewById(R.id.profileGroup));
        cancelable = getIntent().getBooleanExtra("cancelable", false);
        online = getIntent().getBooleanExtra("online", false);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // LoginViewModel reports to whatever this static field holds, so it is reassigned on every
        // creation, for example after a rotation, so that the current activity gets the result.
        LoginViewModel.loginStatus = this;

        binding.connexionButton.setOnClickListener(new LoginClickListener(this));
        // Boolean.parseBoolean is true only for "true" in any case, so a missing file or any other
        // text leaves the box unchecked.
        binding.rememberCheckBox.setChecked(Boolean.parseBoolean(Converters.readFile(this, "souvenir.ini")));
        binding.rememberCheckBox.setOnCheckedChangeListener(new RememberCheckListener(this));
        binding.forgotPasswordText.setOnClickListener(new OpenResetPasswordListener(this));
        // The quit button uses the same confirmation as the back key instead of closing directly.
        binding.quitButton.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Disabling the button while loading stops a second login from being sent before the first one
     * answers.
     */
    public void showLoading(boolean loading) {
        binding.loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.connexionButton.setEnabled(!loading);
    }

    /**
     * Answers LoginViewModel: 65 with the user on success, 60 for an unknown user or a wrong
     * password, 45 for a disabled user.
     */
    @Override
    public void onResult(int result, Object... params) {
        // The loading state is cleared for every result, whether the login succeeded or failed.
        showLoading(false);
        if (result == 65) {
            User user = (User) params[0];
            // The logged-in user's id is stored in current_user.txt before RESULT_OK returns
            // control to the caller.
            Converters.writeFile(this, "current_user.txt", user.getId());
            setResult(RESULT_OK);
            finish();
        } else {
            // Only 45 gets the blocked-account message; 60 and any other code get the generic
            // failure message.
            Toast.makeText(this, result == 45 ? R.string.msgCompteBloque : R.string.msgLoginEchec, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back only shows this dialog. Yes finishes back to the caller
        // when cancelable, and otherwise uses ExitDialogListener. No just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.msgQuitter)
                .setPositiveButton(android.R.string.yes, cancelable ? new FinishDialogListener(this) : new ExitDialogListener(this))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }
}
