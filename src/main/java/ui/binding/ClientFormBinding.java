/*
 * Groups the client form's views so callers reach them through final fields instead of repeated
 * findViewById calls. The constructor only stores the nine views it receives, in parameter order,
 * and does no lookup or checking.
 */
package ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Holds the client form (fragment_client): a photo, name, first name, phone and date inputs, a
 * CountryCodePicker and a confirm button.
 */
public final class ClientFormBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * The chosen country code is held by this picker, apart from the number typed in telephoneInput.
   */
  @NonNull
  public final CountryCodePicker countryPicker;

  /**
   * The date field's TextInputLayout; its end icon opens the date picker (ClientFragment).
   */
  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final ImageView avatarImage;

  /**
   * The typed date text is read here; dateLayout is the container that holds the end icon.
   */
  @NonNull
  public final TextInputEditText dateInput;

  @NonNull
  public final TextInputEditText nomInput;

  @NonNull
  public final TextInputEditText prenomInput;

  @NonNull
  public final TextInputEditText telephoneInput;

  public ClientFormBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull CountryCodePicker countryPicker, @NonNull TextInputLayout dateLayout,
      @NonNull ImageView avatarImage, @NonNull TextInputEditText dateInput,
      @NonNull TextInputEditText nomInput, @NonNull TextInputEditText prenomInput,
      @NonNull TextInputEditText telephoneInput) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.countryPicker = countryPicker;
    this.dateLayout = dateLayout;
    this.avatarImage = avatarImage;
    this.dateInput = dateInput;
    this.nomInput = nomInput;
    this.prenomInput = prenomInput;
    this.telephoneInput = telephoneInput;
  }
}
