/*
 * Holds a NestedScrollView root with add and edit buttons, an optional nested SignUpFormBinding
 * and a RecyclerView, all final.
 */
package ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPanelBinding {
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button editButton;

  /**
   * May be null, as the constructor allows; check it before reaching the sign-up inputs.
   */
  @Nullable
  public final SignUpFormBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * contentText is accepted but dropped, so the binding gives no access to it.
   */
  public RecyclerPanelBinding(@NonNull NestedScrollView scrollRoot,
      @NonNull Button addButton, @NonNull Button editButton,
      @Nullable SignUpFormBinding headerBinding, @NonNull RecyclerView recyclerList,
      @NonNull TextView contentText) {
    this.scrollRoot = scrollRoot;
    this.addButton = addButton;
    this.editButton = editButton;
    this.headerBinding = headerBinding;
    this.recyclerList = recyclerList;
  }
}
