/*
 * Deletes a field row from the layout and its input from fragment.champInputs on click, then moves
 * focus to a neighbour; when only one input remains, it shows a toast instead.
 */
package app.couture.fragments.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.galdedex.couture.R;
import com.galdedex.couture.fragments.simples.ModeleFragment;

public final class RemoveRowClickListener implements View.OnClickListener {
  public final ModeleFragment fragment;
  public final LinearLayout row;
  public final TextInputEditText field;

  public RemoveRowClickListener(ModeleFragment fragment, LinearLayout row, TextInputEditText field) {
    this.fragment = fragment;
    this.row = row;
    this.field = field;
  }

  @Override
  public final void onClick(final View v) {
    // At least one input must always remain, so removal happens only when there are two or more.
    if (fragment.champInputs.size() > 1) {
      fragment.binding.innerLayout.removeView(row);
      final int position = fragment.champInputs.indexOf(field);
      fragment.champInputs.remove(field);
      // Focus goes to the input now at the removed position, or to the one before it when the last
      // input was removed: removing index 2 of 3 leaves size 2, so index 1 gets focus.
      fragment.champInputs.get(
              position == fragment.champInputs.size() ? position - 1 : position
      ).requestFocus();
    } else
      Toast.makeText(fragment.getContext(), R.string.msgNbreMesurePetit, Toast.LENGTH_SHORT).show();
  }

}
