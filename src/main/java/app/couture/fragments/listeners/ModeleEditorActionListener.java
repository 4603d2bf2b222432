/*
 * Responds to any keyboard editor action, whatever its actionId, by adding an empty field at
 * position 0 in the fragment.
 */
package app.couture.fragments.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.galdedex.couture.fragments.simples.ModeleFragment;

public final class ModeleEditorActionListener
  implements TextView.OnEditorActionListener {
  public final ModeleFragment fragment;

  public ModeleEditorActionListener(ModeleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
    fragment.addChampField(0, "");
    // True tells the text view the action was consumed.
    return true;
  }

}
