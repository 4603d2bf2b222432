/*
 * Fills the name fields from the current user and checks the form when the confirm button is
 * clicked. If the form passes, it edits the current user in place and sends the save to the
 * ViewModel's executor. PasswordChangeObserver watches the ViewModel's loading LiveData, and
 * onPasswordChanged empties both password boxes.
 */
package com.galdedex.couture.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.couture.listeners.PasswordChangeObserver;
import app.util.AppUtils;
import app.viewmodel.UserLoadingViewModel;
import app.viewmodel.UserSaveRunnable;
import ui.binding.ScrollFormBinding;

import com.galdedex.couture.R;
import com.galdedex.couture.models.User;
import com.google.android.material.snackbar.Snackbar;

/**
 * The current user's account: name, first name and a new password, saved together; below, the
 * security questions (InfosPersoFragment).
 */
public class EditUserInfosActivity extends AppCompatActivity {
    public ScrollFormBinding binding;
    public Snackbar snackbar;
    public UserLoadingViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_infos);
        setTitle(R.string.titreMonCompte);
        binding = new ScrollFormBinding(findViewById(R.id.scrollRoot), findViewById(R.id.fragmentInfosPerso),
                findViewById(R.id.nomInput), findViewById(R.id.prenomInput), findViewById(R.id.passwordInput),
                findViewById(R.id.confirmPasswordInput));
        // The snackbar is built once with empty text and kept in a field for later use.
        snackbar = Snackbar.make(binding.scrollRoot, "", Snackbar.LENGTH_SHORT);
        // AppUtils.currentUser must already be set when this screen opens.
        User user = AppUtils.currentUser;
        binding.nomInput.setText(user.getNomAgent());
        binding.prenomInput.setText(user.getPrenomAgent());

        viewModel = new ViewModelProvider(this).get(UserLoadingViewModel.class);
        viewModel.loadingLiveData.observe(this, new PasswordChangeObserver(this));
        findViewById(R.id.btnValiderInfos).setOnClickListener(view -> save());
    }

    private void save() {
        // Name and first name are trimmed, but the password is not, so spaces count toward its
        // length.
        String nom = binding.nomInput.getText().toString().trim();
        String prenom = binding.prenomInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString();
        // The checks run in order and only the first failure is shown. "abc" fails the length
        // check, and "abcd" passes it and is then compared exactly with the confirmation.
        if (nom.isEmpty() || prenom.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, R.string.empty_area, Toast.LENGTH_SHORT).show();
        } else if (password.length() < 4) {
            Toast.makeText(this, R.string.msgMotPasseOrPseudoCourt, Toast.LENGTH_SHORT).show();
        } else if (!password.equals(binding.confirmPasswordInput.getText().toString())) {
            Toast.makeText(this, R.string.msgMotPasseNonIdentiques, Toast.LENGTH_SHORT).show();
        } else {
            // The shared current user object is changed directly, so code that reads
            // AppUtils.currentUser sees the new values even before the save runs.
            User user = AppUtils.currentUser;
            user.setNomAgent(nom);
            user.setPrenomAgent(prenom);
            user.setPasswordToHash(password);
            user.setStatus("updated");
            // The save runs on the ViewModel's executor rather than in the click handler.
            viewModel.executor.execute(new UserSaveRunnable(viewModel, user));
        }
    }

    /**
     * Only the two password boxes are cleared; the name fields keep what was typed.
     */
    public void onPasswordChanged() {
        binding.passwordInput.setText("");
        binding.confirmPasswordInput.setText("");
    }
}
