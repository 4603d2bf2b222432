package ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Holds a profile form with an avatar image, name, email and password inputs, a CountryCodePicker
 * and a confirm button.
 */
public final class CountryPhoneBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CountryCodePicker countryPicker;

  /**
   * Only the phone field's TextInputLayout is held, not its edit text. Reach the typed phone
   * number through this layout's getEditText().
   */
  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  public CountryPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull CountryCodePicker countryPicker, @NonNull TextInputLayout phoneLayout,
      @NonNull ImageView avatarImage, @NonNull TextInputEditText firstNameInput,
      @NonNull TextInputEditText lastNameInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText passwordInput) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.countryPicker = countryPicker;
    this.phoneLayout = phoneLayout;
    this.avatarImage = avatarImage;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
  }
}
