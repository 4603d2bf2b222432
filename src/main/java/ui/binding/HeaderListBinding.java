/*
 * Inflates the header_liste_cde layout and wraps its root LinearLayout together with the headerCde
 * TextView. inflate inflates without attaching, adds the view to the parent only when
 * attachToParent is true, and throws a NullPointerException naming the resource when headerCde is
 * absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galdedex.couture.R;

public final class HeaderListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public HeaderListBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }
  @NonNull
  public static HeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_liste_cde, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TextView headerText = root.findViewById(R.id.headerCde);
    if (headerText == null) {
      String missingId = root.getResources().getResourceName(R.id.headerCde);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout; a different root type in the layout would throw
    // ClassCastException.
    return new HeaderListBinding((LinearLayout) root, headerText);
  }
}
