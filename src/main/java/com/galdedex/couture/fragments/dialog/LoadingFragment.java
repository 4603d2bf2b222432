/*
 * Shows a non-cancelable progress dialog through one shared static instance: getInstance creates
 * it on first use and marks it non-cancelable, show attaches it under the tag "loading", and hide
 * dismisses it. onCreateDialog builds an alert whose content is an inflated layout with the
 * please-wait text.
 */
package com.galdedex.couture.fragments.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.galdedex.couture.R;

public class LoadingFragment extends DialogFragment {

    public static LoadingFragment instance;

    /**
     * Goes through getInstance, so a call before any show creates the instance first; dismiss is
     * skipped while the fragment is detached.
     */
    public static void hide() {
        if(!getInstance().mDetached) {
            getInstance().dismiss();
        }
    }

    /**
     * Creates the shared fragment on the first call and returns that same object afterwards, so
     * the non-cancelable setting is applied only once, here.
     */
    public static LoadingFragment getInstance() {
        if(instance==null) {
            LoadingFragment fragment = new LoadingFragment();
            instance = fragment;
            // the loading dialog can't be dismissed by the user
            fragment.mCancelable = false;
            Dialog dialog = fragment.mDialog;
            if (dialog != null) {
                dialog.setCancelable(false);
            }
        }
        return instance;
    }


    public static void show(FragmentManager manager) {
        getInstance().show(manager, "loading");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.processusEnCours);
        View v = LayoutInflater.from(requireContext()).inflate(R.layout.loading_fragment, null, false);
        TextView message = v.findViewById(R.id.message);
        message.setText(R.string.msgPatientezEnCours);
        // The inflated layout becomes the dialog's custom view, shown under the title set above.
        builder.P.mView = v;
        return builder.create();
    }
}
