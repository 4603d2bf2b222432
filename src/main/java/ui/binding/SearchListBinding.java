/*
 * Holds a list screen with search: a LinearLayout root, an AdView, a SearchView, a RecyclerView
 * and a nested ContainerBinding for the empty state, all final.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public final class SearchListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ContainerBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SearchView searchView;

  /**
   * extraLayout may be null and is not stored; emptyLayout is required and kept as given.
   */
  public SearchListBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull ContainerBinding emptyLayout, @Nullable LinearLayout extraLayout,
      @NonNull RecyclerView recyclerList, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.adView = adView;
    this.emptyLayout = emptyLayout;
    this.recyclerList = recyclerList;
    this.searchView = searchView;
  }
}
