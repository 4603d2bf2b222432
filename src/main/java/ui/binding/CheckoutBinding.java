package ui.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds a checkout screen: pay and cancel buttons, a terms check box, login and password inputs, a
 * total text and a loading bar.
 */
public final class CheckoutBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final Button payButton;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextInputEditText loginInput;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final Button cancelButton;

  /**
   * Read the login profile choice from this group's checked id. No RadioButton is exposed as a field.
   */
  @NonNull
  public final RadioGroup profileGroup;

  public CheckoutBinding(@NonNull ScrollView root, @NonNull Button payButton,
      @NonNull CheckBox termsCheckBox, @NonNull TextInputEditText loginInput,
      @NonNull TextView totalText, @NonNull ProgressBar loadingBar,
      @NonNull TextInputEditText passwordInput, @NonNull RadioButton firstOption,
      @NonNull RadioButton secondOption, @NonNull Button cancelButton,
      @NonNull RadioGroup profileGroup) {
    this.root = root;
    this.payButton = payButton;
    this.termsCheckBox = termsCheckBox;
    this.loginInput = loginInput;
    this.totalText = totalText;
    this.loadingBar = loadingBar;
    this.passwordInput = passwordInput;
    this.cancelButton = cancelButton;
    this.profileGroup = profileGroup;
  }
}
