/*
 * Holds a FrameLayout root with a Material TextInputLayout and a TextInputEditText, set once by
 * the constructor.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputLayoutBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Note the argument order: the edit text comes before the layout.
   */
  public InputLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }
}
