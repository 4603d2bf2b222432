package ui.binding;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds an expandable list in a LinearLayout root.
 */
public final class ListPanelBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableList;

  /**
   * May be null, so check it before reaching its root view.
   */
  @Nullable
  public final RelativeRootBinding footerBinding;

  public ListPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandableList, @Nullable RelativeRootBinding footerBinding) {
    this.rootView = rootView;
    this.expandableList = expandableList;
    this.footerBinding = footerBinding;
  }
}
