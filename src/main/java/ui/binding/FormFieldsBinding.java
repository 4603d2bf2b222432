package ui.binding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds a contact form: name, first name, email and phone inputs, a submit button and a city
 * dropdown. The four inputs share one type, so only the constructor's argument order decides which
 * is which.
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
  public final AutoCompleteTextView cityDropdown;

  public FormFieldsBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText loginInput,
      @NonNull TextInputEditText secretInput, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputEditText confirmPasswordInput, @NonNull Button submitButton,
      @NonNull AutoCompleteTextView cityDropdown) {
    this.rootView = rootView;
    this.loginInput = loginInput;
    this.secretInput = secretInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.submitButton = submitButton;
    this.cityDropdown = cityDropdown;
  }
}
