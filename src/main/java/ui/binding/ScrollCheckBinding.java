package ui.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

/**
 * Exposes the ScrollView root, the check box, the submit button and the third container. All are
 * final and must be non-null.
 */
public final class ScrollCheckBinding {
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FragmentContainerView optionsLayout;

  public ScrollCheckBinding(@NonNull ScrollView scrollRoot, @NonNull Button submitButton,
      @NonNull CheckBox checkBox, @NonNull FragmentContainerView firstFragment,
      @NonNull FragmentContainerView secondFragment,
      @NonNull FragmentContainerView thirdFragment) {
    this.scrollRoot = scrollRoot;
    this.checkBox = checkBox;
    this.submitButton = submitButton;
    this.optionsLayout = thirdFragment;
  }
}
