/*
 * Lets a user set a new password after answering one of the security questions. The question list
 * comes from a string array resource, and PasswordItemClickListener handles a pick.
 * ResetPasswordClickListener checks the form and runs the reset through UserViewModel, and the
 * outcome arrives in onResetPasswordResult.
 */
package com.galdedex.couture.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.callback.Holder;
import app.couture.listeners.PasswordItemClickListener;
import app.couture.listeners.ResetPasswordClickListener;
import app.viewmodel.UserViewModel;
import ui.binding.FormFieldsBinding;

import com.galdedex.couture.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Sets a new password for a pseudo once the answer to one of its security questions is given.
 */
public class ResetPasswordActivity extends AppCompatActivity implements Holder<Boolean> {
    public FormFieldsBinding binding;
    public Snackbar snackbar;
    /**
     * The security question picked in the list.
     */
    public String selectedItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        binding = new FormFieldsBinding(findViewById(R.id.rootLayout), findViewById(R.id.loginInput), findViewById(R.id.secretInput),
                findViewById(R.id.passwordInput), findViewById(R.id.confirmPasswordInput), findViewById(R.id.btnValider),
                findViewById(R.id.questionInput));
        // One snackbar is made here with empty text and reused, and each failure sets its text
        // before showing it.
        snackbar = Snackbar.make(binding.rootView, "", Snackbar.LENGTH_SHORT);
        UserViewModel viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        binding.questionDropdown.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.securityQuestions)));
        binding.questionDropdown.setOnItemClickListener(new PasswordItemClickListener(this));
        binding.submitButton.setOnClickListener(new ResetPasswordClickListener(this, viewModel));
    }

    /**
     * Called on the UI thread with the reset's outcome.
     */
    public void onResetPasswordResult(Boolean success) {
        // On success the screen closes. Otherwise it stays open with the message, so the user can
        // try another answer.
        if (success) {
            Toast.makeText(this, R.string.motPasseReinitialise, Toast.LENGTH_LONG).show();
            finish();
        } else {
            snackbar.setText(R.string.msgReponseIncorrecte);
            snackbar.show();
        }
    }
}
