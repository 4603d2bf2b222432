package ui.binding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds a ScrollView root and four text inputs named only by position. They share one type, so the
 * constructor's argument order alone decides which field is which.
 */
public final class ScrollFormBinding {
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  public ScrollFormBinding(@NonNull ScrollView scrollRoot,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput, @NonNull TextInputEditText thirdInput,
      @NonNull TextInputEditText fourthInput) {
    this.scrollRoot = scrollRoot;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
  }
}
