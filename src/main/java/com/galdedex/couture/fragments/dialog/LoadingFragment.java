package com.galdedex.couture.fragments.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import b.b.c.i;
import b.o.b.a0;
import b.o.b.l;

import com.galdedex.couture.R;

public class LoadingFragment extends l {

    public static LoadingFragment instance;

    public static void hide() {
        if(!getInstance().B) {
            getInstance().J0();
        }
    }

    public static LoadingFragment getInstance() {
        if(instance==null) {
            LoadingFragment fragment = new LoadingFragment();
            instance = fragment;
            // the loading dialog can't be dismissed by the user
            fragment.c0 = false;
            Dialog dialog = fragment.h0;
            if (dialog != null) {
                dialog.setCancelable(false);
            }
        }
        return instance;
    }


    public static void show(a0 manager) {
        getInstance().N0(manager, "loading");
    }

    @Override
    public Dialog L0(Bundle savedInstanceState) {
        i.a_2 builder = new i.a_2(w0());
        builder.d(R.string.processusEnCours);
        View v = LayoutInflater.from(w0()).inflate(R.layout.loading_fragment, null, false);
        TextView message = v.findViewById(R.id.message);
        message.setText(R.string.msgPatientezEnCours);
        builder.a.p = v;
        return builder.a();
    }
}
