/*
 * Wraps one RelativeLayout root in a final field; ExpandableProgressBinding and ListPanelBinding
 * nest it.
 */
package ui.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class RelativeRootBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RelativeRootBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }
}
