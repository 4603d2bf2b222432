package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds the text views of fragment_billing_infos, named after their ids. All are TextViews, so
 * argument order alone decides which is which.
 */
public final class ItemDetailBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView afficherAbonnemnt;

  @NonNull
  public final TextView expire;

  @NonNull
  public final TextView idEts;

  @NonNull
  public final TextView stateData;

  @NonNull
  public final TextView status;

  public ItemDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView afficherAbonnemnt,
      @NonNull TextView expire, @NonNull TextView idEts,
      @NonNull AppCompatImageView imageView, @NonNull TextView stateData,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.afficherAbonnemnt = afficherAbonnemnt;
    this.expire = expire;
    this.idEts = idEts;
    this.stateData = stateData;
    this.status = status;
  }
}
