package ui.binding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the password reset form: login, secret answer, new password and confirmation inputs, a
 * submit button and the security question dropdown. The four inputs share one type, so only the
 * constructor's argument order decides which is which.
 */
public final class FormFieldsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText loginInput;

  @NonNull
  public final TextInputEditText secretInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AutoCompleteTextView questionDropdown;

  public FormFieldsBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText loginInput,
      @NonNull TextInputEditText secretInput, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputEditText confirmPasswordInput, @NonNull Button submitButton,
      @NonNull AutoCompleteTextView questionDropdown) {
    this.rootView = rootView;
    this.loginInput = loginInput;
    this.secretInput = secretInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.submitButton = submitButton;
    this.questionDropdown = questionDropdown;
  }
}
