/*
 * Adds an empty field right after the row it was built for whenever that row's button is clicked.
 */
package app.couture.fragments.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.galdedex.couture.fragments.simples.ModeleFragment;

public final class AddRowClickListener implements View.OnClickListener {
  public final ModeleFragment fragment;
  public final LinearLayout row;

  public AddRowClickListener(ModeleFragment fragment, LinearLayout row) {
    this.fragment = fragment;
    this.row = row;
  }

  @Override
  public final void onClick(final View v) {
    // The index is the row's position plus one; if the row is no longer a child, indexOfChild
    // gives -1 and the field goes first.
    fragment.addChampField(fragment.binding.innerLayout.indexOfChild(row) + 1, "");
  }

}
