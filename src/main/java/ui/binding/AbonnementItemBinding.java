/*
 * Inflates the fragment_abonnement_item layout and gathers its subscribe button, price text and
 * title text into one object whose fields never change. inflate inflates without attaching, adds
 * the view to the parent itself when asked, then looks the three children up in turn. The first
 * one that is missing ends the lookup with a NullPointerException naming its resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galdedex.couture.R;

public final class AbonnementItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public AbonnementItemBinding(@NonNull LinearLayout rootView, @NonNull Button subscribeButton,
      @NonNull TextView priceText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subscribeButton = subscribeButton;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @NonNull
  public static AbonnementItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent's layout params without
    // attaching, so the attachToParent flag alone decides, through addView below, whether the view
    // joins the parent.
    View root = inflater.inflate(R.layout.fragment_abonnement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnAbonner;
      Button subscribeButton = root.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.prix;
      TextView priceText = root.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.titreAbonnement;
      TextView titleText = root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new AbonnementItemBinding((LinearLayout) root, subscribeButton, priceText,
          titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
