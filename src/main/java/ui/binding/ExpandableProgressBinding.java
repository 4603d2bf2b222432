/*
 * Holds a LinearLayout root, an ExpandableListView, a ContentLoadingProgressBar and an optional
 * nested RelativeRootBinding, all final.
 */
package ui.binding;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

public final class ExpandableProgressBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableList;

  /**
   * May be null, as the constructor accepts; check it before reaching its rootView.
   */
  @Nullable
  public final RelativeRootBinding noNetworkBinding;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Stores each argument as given without checks, so a null noNetworkBinding stays null.
   */
  public ExpandableProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandableList, @Nullable RelativeRootBinding noNetworkBinding,
      @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.expandableList = expandableList;
    this.noNetworkBinding = noNetworkBinding;
    this.progressBar = progressBar;
  }
}
