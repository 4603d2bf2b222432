/*
 * Holds a ConstraintLayout root with a title TextView and an ExpandableListView, all final and set
 * once by the constructor.
 */
package ui.binding;

import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ExpandableListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ExpandableListView expandableList;

  /**
   * Stores each argument as given; no view lookup or null check happens here.
   */
  public ExpandableListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull ExpandableListView expandableList) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.expandableList = expandableList;
  }
}
