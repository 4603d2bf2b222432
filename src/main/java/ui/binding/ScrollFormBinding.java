package ui.binding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds a ScrollView root and four text inputs: last name, first name, new password and its
 * confirmation. They share one type, so the constructor's argument order alone decides which field
 * is which.
 */
public final class ScrollFormBinding {
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final TextInputEditText nomInput;

  @NonNull
  public final TextInputEditText prenomInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  public ScrollFormBinding(@NonNull ScrollView scrollRoot,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TextInputEditText nomInput,
      @NonNull TextInputEditText prenomInput, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputEditText confirmPasswordInput) {
    this.scrollRoot = scrollRoot;
    this.nomInput = nomInput;
    this.prenomInput = prenomInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
  }
}
