/*
 * Hosts SettingsFragment, a preference screen with no settings, under the settings title.
 */
package com.galdedex.couture.activity;

import android.os.Bundle;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.simples.PreferenceFragment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The settings screen: one SettingsFragment, which offers no setting yet.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setTitle(R.string.titreParametres);
        // The fragment is added only on a first start, since after a recreation the fragment
        // manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings, new SettingsFragment()).commit();
        }
    }

    /**
     * Adds nothing to PreferenceFragment.
     */
    public static class SettingsFragment extends PreferenceFragment {
    }
}
