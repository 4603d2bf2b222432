/*
 * Binds an already inflated view to its five sign-up inputs: confirmation, password, pseudo, last
 * name and first name. bind looks them up by id in a fixed order and stops at the first missing
 * one, throwing a NullPointerException that names its resource; only when all five are found does
 * it cast the root and build the binding.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.galdedex.couture.R;

public final class SignUpFormBinding {
  @NonNull
  public final TextInputEditText confirmPasswordInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText pseudoInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText firstNameInput;

  /**
   * rootView is required but not kept, so this binding exposes only the five inputs and has no
   * getRoot.
   */
  public SignUpFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText confirmPasswordInput, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputEditText pseudoInput, @NonNull TextInputEditText lastNameInput,
      @NonNull TextInputEditText firstNameInput) {
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordInput = passwordInput;
    this.pseudoInput = pseudoInput;
    this.lastNameInput = lastNameInput;
    this.firstNameInput = firstNameInput;
  }

  @NonNull
  public static SignUpFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.edtConfirmerMotPasse;
      TextInputEditText confirmPasswordInput = rootView.findViewById(id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.edtMotPasse;
      TextInputEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.pseudo;
      TextInputEditText pseudoInput = rootView.findViewById(id);
      if (pseudoInput == null) {
        break missingId;
      }

      id = R.id.tvNom;
      TextInputEditText lastNameInput = rootView.findViewById(id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.tvPrenom;
      TextInputEditText firstNameInput = rootView.findViewById(id);
      if (firstNameInput == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; any other type throws
      // ClassCastException here, after every lookup has passed.
      return new SignUpFormBinding((LinearLayout) rootView, confirmPasswordInput, passwordInput,
          pseudoInput, lastNameInput, firstNameInput);
    }
    // id still holds the last id tried, which is the missing one, since each step assigns it
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
