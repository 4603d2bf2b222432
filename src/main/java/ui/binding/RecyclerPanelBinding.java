package ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a NestedScrollView panel with two buttons and a RecyclerView.
 */
public final class RecyclerPanelBinding {
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * May be null, unlike the other fields, so check it before reaching its inputs.
   */
  @Nullable
  public final SignUpFormBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerList;

  public RecyclerPanelBinding(@NonNull NestedScrollView scrollRoot,
      @NonNull Button firstButton, @NonNull Button secondButton,
      @Nullable SignUpFormBinding headerBinding, @NonNull RecyclerView recyclerList,
      @NonNull TextView contentText) {
    this.scrollRoot = scrollRoot;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.headerBinding = headerBinding;
    this.recyclerList = recyclerList;
  }
}
