// Stand-in for the minified DialogFragment (b.o.b.l): all its members are those of
// androidx.fragment.app.DialogFragment (L0 = onCreateDialog, N0 = show, J0 = dismiss, c0, h0).
package b.o.b;

import androidx.fragment.app.DialogFragment;

public class l extends DialogFragment {
}
