/*
 * Shows an alert with a title, a message and an OK button wired to an ExitAppClickListener for
 * this dialog, reusing one static instance between calls. show goes through getInstance, which
 * either creates the instance or overwrites its texts, context and exitApp flag, then attaches it
 * under the tag "dialog". When the system rebuilds the fragment, onCreate reads back the texts and
 * flag that onSaveInstanceState stored. onDestroy clears the static reference so the next show
 * builds a fresh dialog.
 */
package com.galdedex.couture.fragments.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import app.ui.dialogs.ExitAppClickListener;

public class MessageDialog extends DialogFragment {
    public static MessageDialog instance;

    public String title, message;
    public Context context;
    /**
     * Saved and restored under the key "cancelable", not under its own name.
     */
    public boolean exitApp;


    /**
     * The constructor the system uses to make the dialog again; onCreate takes its texts back from
     * the saved state.
     */
    public MessageDialog() {
    }

    public MessageDialog(String title, String message, Context context, boolean exitApp) {
        this.title = title;
        this.message = message;
        this.context = context;
        this.exitApp = exitApp;
    }


    /**
     * If an instance already exists, all four values are replaced in place, so the latest caller's
     * texts are the ones shown.
     */
    public static MessageDialog getInstance(String title, String message, Context context, boolean exitApp) {
        if(instance==null) {
            instance = new MessageDialog(title, message, context, exitApp);
        }
        else {
            instance.title = title;
            instance.message = message;
            instance.exitApp = exitApp;
            instance.context = context;
        }
        return instance;
    }

    public static void show(String title, String message, Context context, boolean exitApp, FragmentManager manager) {
        MessageDialog messageDialog = getInstance(title, message, context, exitApp);
        messageDialog.show(manager, "dialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            // Reads the value that onSaveInstanceState wrote under "cancelable", which is the
            // exitApp flag.
            exitApp = savedInstanceState.getBoolean("cancelable");
            // The old context is not saved, so the fragment's current host context is used in its
            // place.
            context = getContext();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the next show makes a new dialog, so this one lets go of its activity
        if (instance == this) instance = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putBoolean("cancelable", exitApp);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The title and message go straight onto the builder's params; the builder above uses the
        // context field, which must be non-null by this point.
        AlertController.AlertParams params = builder.P;
        params.mTitle = title;
        params.mMessage = message;
        builder.setPositiveButton(android.R.string.ok, new ExitAppClickListener(this));

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
