/*
 * Holds a LinearLayout root, an inner LinearLayout and the txtNomCateg text input, each set once
 * by the constructor and never reassigned.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

public final class DoubleLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextInputEditText txtNomCateg;

  public DoubleLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout,
      @NonNull TextInputEditText txtNomCateg) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.txtNomCateg = txtNomCateg;
  }
}
