package ui.binding;

import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.gms.ads.AdView;

/**
 * Holds an AdView, the FrameLayout shown while the list is empty, a ContentLoadingProgressBar and the
 * total text in a LinearLayout root. All exposed fields are non-null.
 */
public final class AdListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView totalText;

  public AdListBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout adContainer, @Nullable LinearLayout extraLayout,
      @Nullable ExpandableListView expandableList, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.adView = adView;
    this.emptyView = adContainer;
    this.progressBar = progressBar;
    this.totalText = emptyText;
  }
}
