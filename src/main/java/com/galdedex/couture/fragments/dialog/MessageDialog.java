package com.galdedex.couture.fragments.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;

import b.b.c.i;
import b.o.b.a0;
import b.o.b.l;

import app.ui.dialogs.ExitAppClickListener;

public class MessageDialog extends l {
    public static MessageDialog instance;

    public String title, message;
    public Context context;
    public boolean cancelable;


    /**
     * The constructor the system uses to make the dialog again; onCreate takes its texts back from
     * the saved state.
     */
    public MessageDialog() {
    }

    public MessageDialog(String title, String message, Context context, boolean cancelable) {
        this.title = title;
        this.message = message;
        this.context = context;
        this.cancelable = cancelable;
    }


    public static MessageDialog getInstance(String title, String message, Context context, boolean cancelable) {
        if(instance==null) {
            instance = new MessageDialog(title, message, context, cancelable);
        }
        else {
            instance.title = title;
            instance.message = message;
            instance.cancelable = cancelable;
            instance.context = context;
        }
        return instance;
    }

    public static void show(String title, String message, Context context, boolean cancelable, a0 manager) {
        MessageDialog messageDialog = getInstance(title, message, context, cancelable);
        messageDialog.N0(manager, "dialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            cancelable = savedInstanceState.getBoolean("cancelable");
            context = s();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the next show makes a new dialog, so this one lets go of its activity
        if (instance == this) instance = null;
    }

    @Override
    public void k0(Bundle outState) {
        super.k0(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putBoolean("cancelable", cancelable);
    }

    @Override
    public Dialog L0(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        i.a_2 builder = new i.a_2(context);
        AlertController.b_2 params = builder.a;
        params.d = title;
        params.f = message;
        builder.c(android.R.string.ok, new ExitAppClickListener(this));

        // Create the AlertDialog object and return it
        return builder.a();
    }
}
