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
 * Holds the login screen (activity_connexion): login and quit buttons, a "remember me" check box,
 * login and password inputs, a forgotten-password text and a loading bar.
 */
public final class ConnexionBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final Button connexionButton;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final TextInputEditText loginInput;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final Button quitButton;

  /**
   * Read the login profile choice from this group's checked id. No RadioButton is exposed as a field.
   */
  @NonNull
  public final RadioGroup profileGroup;

  public ConnexionBinding(@NonNull ScrollView root, @NonNull Button connexionButton,
      @NonNull CheckBox rememberCheckBox, @NonNull TextInputEditText loginInput,
      @NonNull TextView forgotPasswordText, @NonNull ProgressBar loadingBar,
      @NonNull TextInputEditText passwordInput, @NonNull RadioButton adminOption,
      @NonNull RadioButton ouvrierOption, @NonNull Button quitButton,
      @NonNull RadioGroup profileGroup) {
    this.root = root;
    this.connexionButton = connexionButton;
    this.rememberCheckBox = rememberCheckBox;
    this.loginInput = loginInput;
    this.forgotPasswordText = forgotPasswordText;
    this.loadingBar = loadingBar;
    this.passwordInput = passwordInput;
    this.quitButton = quitButton;
    this.profileGroup = profileGroup;
  }
}
