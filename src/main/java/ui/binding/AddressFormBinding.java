package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds an address form with five text inputs plus error and hint texts in a LinearLayout root.
 */
public final class AddressFormBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText dateCde;

  /**
   * This field and emailLayout are TextInputLayout containers, not edit texts. Set errors or hints
   * on them, and read typed text from the input fields.
   */
  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  public AddressFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText dateCde,
      @NonNull TextInputLayout firstNameLayout, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputEditText addressInput, @NonNull TextView errorText,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.dateCde = dateCde;
    this.firstNameLayout = firstNameLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.errorText = errorText;
    this.hintText = hintText;
  }
}
