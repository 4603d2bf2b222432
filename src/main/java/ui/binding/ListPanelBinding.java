/*
 * Holds a LinearLayout root, an ExpandableListView and an optional RelativeRootBinding, all final.
 */
package ui.binding;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ListPanelBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableList;

  /**
   * Nullable, as the constructor allows; callers must check it before using its rootView.
   */
  @Nullable
  public final RelativeRootBinding progressLayout;

  public ListPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandableList, @Nullable RelativeRootBinding progressLayout) {
    this.rootView = rootView;
    this.expandableList = expandableList;
    this.progressLayout = progressLayout;
  }
}
