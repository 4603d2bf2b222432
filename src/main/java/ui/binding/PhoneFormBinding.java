package ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * Holds a phone form: a CountryCodePicker beside the phone input, an email input, an action button
 * and a code field. codeInput is a plain EditText, not a TextInputEditText.
 */
public final class PhoneFormBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final EditText codeInput;

  public PhoneFormBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull CountryCodePicker countryPicker, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputEditText emailInput, @NonNull EditText codeInput) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.countryPicker = countryPicker;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.codeInput = codeInput;
  }
}
