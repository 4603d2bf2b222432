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
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AutoCompleteTextView cityDropdown;

  public FormFieldsBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText nameInput,
      @NonNull TextInputEditText firstNameInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText phoneInput, @NonNull Button submitButton,
      @NonNull AutoCompleteTextView cityDropdown) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.firstNameInput = firstNameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
    this.cityDropdown = cityDropdown;
  }
}
