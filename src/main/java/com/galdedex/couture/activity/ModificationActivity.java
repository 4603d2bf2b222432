/*
 * Opens one fragment to edit either a client or its measurements, picked by the "type" extra. It
 * passes the fragment the client id from "clients" and the isModifier flag, and the fragment does
 * the saving.
 */
package com.galdedex.couture.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.simples.ChoisirMesureFragment;
import com.galdedex.couture.fragments.simples.ClientFragment;

/**
 * Modifies a client ("type" = "clients") or its measurements ("type" = "mesures"). The fragment
 * saves and finishes this screen.
 */
public class ModificationActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification);
        // After a recreation the fragment manager restores the fragment, so it is added only on a
        // first start.
        if (savedInstanceState == null) {
            boolean isModifier = getIntent().getBooleanExtra("isModifier", false);
            Bundle args = new Bundle();
            args.putString("clients", getIntent().getStringExtra("clients"));
            Fragment fragment;
            // Any other value, or no "type" at all, opens the client form.
            if ("mesures".equals(getIntent().getStringExtra("type"))) {
                fragment = new ChoisirMesureFragment();
                // The two fragments read the flag under different keys: "ismodifier" here, "isMod"
                // for the client form.
                args.putBoolean("ismodifier", isModifier);
            } else {
                fragment = new ClientFragment();
                args.putBoolean("isMod", isModifier);
            }
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).commit();
        }
    }
}
