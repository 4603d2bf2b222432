// Stand-in for androidx.fragment.app.DialogFragment: a fragment shown as a real Dialog. show adds it to a
// FragmentManager without a container; when its view is made it gets its Dialog from onCreateDialog,
// applies mCancelable, shows it when started and hides it when stopped; dismiss (dismissInternal)
// dismisses the dialog and removes the fragment, as does the user closing the dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class DialogFragment extends Fragment {
    public boolean mCancelable = true;
    /** The dialog while the fragment has a view, else null. */
    public Dialog mDialog;
    private boolean dismissed;
    private boolean viewDestroyed;

    public DialogFragment() {
    }

    public void show(FragmentManager target, String tag) {
        if (this.manager == target && target.added.contains(this)) return;
        if (this.manager != null) {
            // still held by another screen's manager (a shared instance): take it out there first
            this.manager.beginTransaction().remove(this).commit();
        }
        dismissed = false;
        target.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        dismissInternal(false, false);
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            if (!fromOnDismiss) mDialog.dismiss();
        }
        viewDestroyed = true;
        if (manager != null && manager.added.contains(this)) {
            manager.beginTransaction().remove(this).commit();
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    private boolean showsDialog() {
        return containerId == 0 && fixedContainer == null;
    }

    @Override
    public LayoutInflater performGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.performGetLayoutInflater(savedInstanceState);
        if (!showsDialog()) return inflater;
        if (mDialog == null) mDialog = onCreateDialog(savedInstanceState);
        viewDestroyed = false;
        mLayoutInflater = inflater.cloneInContext(mDialog.getContext());
        return mLayoutInflater;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mDialog == null || !showsDialog()) return;
        View view = getView();
        if (view != null) mDialog.setContentView(view);
        mDialog.setCancelable(mCancelable);
        mDialog.setOnDismissListener(dialog -> {
            if (!viewDestroyed) dismissInternal(true, true);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) mDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) mDialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            viewDestroyed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
