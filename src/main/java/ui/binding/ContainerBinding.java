package ui.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Wraps only a RelativeLayout root. SearchListBinding holds one as its empty layout.
 */
public final class ContainerBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ContainerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }
}
