/*
 * Exposes the form's inputs as final fields set once by the constructor, so callers read the
 * address, contact and company-name text and the picker's country code straight from them.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * Holds the new shop form: address, phone and company-name inputs, the phone's CountryCodePicker and
 * the admin's sign-up form, in a LinearLayout root.
 */
public final class ProfileFormBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etAdresse;

  @NonNull
  public final TextInputEditText etContact;

  @NonNull
  public final TextInputEditText etRaisonSociale;

  /**
   * Nullable: the constructor accepts null, so check it before reading the admin inputs.
   */
  @Nullable
  public final SignUpFormBinding layoutAdmin;

  @NonNull
  public final CountryCodePicker countryPicker;

  /**
   * extraLayout, nameLabel and surnameLabel are accepted but not stored, so this binding does not
   * expose them.
   */
  public ProfileFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout extraLayout,
      @NonNull TextInputEditText etAdresse, @NonNull TextInputEditText etContact,
      @NonNull TextInputEditText etRaisonSociale, @Nullable SignUpFormBinding layoutAdmin,
      @NonNull CountryCodePicker countryPicker, @NonNull TextView nameLabel,
      @NonNull TextView surnameLabel) {
    this.rootView = rootView;
    this.etAdresse = etAdresse;
    this.etContact = etContact;
    this.etRaisonSociale = etRaisonSociale;
    this.layoutAdmin = layoutAdmin;
    this.countryPicker = countryPicker;
  }
}
