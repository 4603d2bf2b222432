// Stand-in for androidx.fragment.app.DialogFragment (the minified b.o.b.l extends it): a fragment shown as
// a real Dialog. show/N0 adds it to a FragmentManager without a container; when its view is made it gets
// its Dialog from onCreateDialog (minified L0), applies c0 (cancelable), shows it when started and hides
// it when stopped; dismiss/J0 (K0 = dismissInternal) dismisses the dialog and removes the fragment, as
// does the user closing the dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class DialogFragment extends Fragment {
    /** mCancelable. */
    public boolean c0 = true;
    /** mDialog: the dialog while the fragment has a view, else null. */
    public Dialog h0;
    private boolean dismissed;
    private boolean viewDestroyed;

    public DialogFragment() {
    }

    public void show(FragmentManager manager, String tag) {
        N0(manager, tag);
    }

    /** show. */
    public void N0(b.o.b.a0 manager, String tag) {
        FragmentManager target = (FragmentManager) manager;
        if (this.manager == target && target.added.contains(this)) return;
        if (this.manager != null) {
            // still held by another screen's manager (a shared instance): take it out there first
            this.manager.beginTransaction().remove(this).commit();
        }
        dismissed = false;
        target.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        J0();
    }

    /** dismiss. */
    public void J0() {
        K0(false, false);
    }

    /** dismissInternal. */
    public void K0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (h0 != null) {
            h0.setOnDismissListener(null);
            if (!fromOnDismiss) h0.dismiss();
        }
        viewDestroyed = true;
        if (manager != null && manager.added.contains(this)) {
            manager.beginTransaction().remove(this).commit();
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return L0(savedInstanceState);
    }

    /** onCreateDialog. */
    public Dialog L0(Bundle savedInstanceState) {
        return new Dialog(w0());
    }

    private boolean showsDialog() {
        return containerId == 0 && fixedContainer == null;
    }

    @Override
    public LayoutInflater r0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.r0(savedInstanceState);
        if (!showsDialog()) return inflater;
        if (h0 == null) h0 = onCreateDialog(savedInstanceState);
        viewDestroyed = false;
        M = inflater.cloneInContext(h0.getContext());
        return M;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (h0 == null || !showsDialog()) return;
        View view = getView();
        if (view != null) h0.setContentView(view);
        h0.setCancelable(c0);
        h0.setOnDismissListener(dialog -> {
            if (!viewDestroyed) K0(true, true);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (h0 != null) h0.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (h0 != null) h0.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (h0 != null) {
            viewDestroyed = true;
            h0.setOnDismissListener(null);
            h0.dismiss();
            h0 = null;
        }
    }
}
