package ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * Holds a phone form: a CountryCodePicker beside the phone input, an address input, a save button
 * and a name field. raisonSocialeEdit is a plain EditText, not a TextInputEditText.
 */
public final class PhoneFormBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final CountryCodePicker phonePicker;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText adresseEdit;

  @NonNull
  public final EditText raisonSocialeEdit;

  public PhoneFormBinding(@NonNull LinearLayout rootView, @NonNull Button saveButton,
      @NonNull CountryCodePicker phonePicker, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputEditText adresseEdit, @NonNull EditText raisonSocialeEdit) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.phonePicker = phonePicker;
    this.phoneInput = phoneInput;
    this.adresseEdit = adresseEdit;
    this.raisonSocialeEdit = raisonSocialeEdit;
  }
}
