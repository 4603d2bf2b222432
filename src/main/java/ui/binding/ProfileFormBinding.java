package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * Holds a profile form: name, surname and email inputs plus a CountryCodePicker, in a LinearLayout
 * root.
 */
public final class ProfileFormBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText surnameInput;

  @NonNull
  public final TextInputEditText emailInput;

  /**
   * May be null, unlike every other field here, so callers must check it before reading its
   * inputs.
   */
  @Nullable
  public final SignUpFormBinding addressBinding;

  @NonNull
  public final CountryCodePicker countryPicker;

  public ProfileFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout extraLayout,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText surnameInput,
      @NonNull TextInputEditText emailInput, @Nullable SignUpFormBinding addressBinding,
      @NonNull CountryCodePicker countryPicker, @NonNull TextView nameLabel,
      @NonNull TextView surnameLabel) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.surnameInput = surnameInput;
    this.emailInput = emailInput;
    this.addressBinding = addressBinding;
    this.countryPicker = countryPicker;
  }
}
