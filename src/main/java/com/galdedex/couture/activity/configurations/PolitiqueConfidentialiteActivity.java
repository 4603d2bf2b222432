/*
 * Shows the privacy policy layout and hands the accept button to PolitiqueAcceptClickListener,
 * which receives this activity; this class sets no result itself.
 */
package com.galdedex.couture.activity.configurations;

import android.os.Bundle;

import app.configuration.tasks.PolitiqueAcceptClickListener;

import com.galdedex.couture.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The privacy policy, accepted once before the first run.
 */
public class PolitiqueConfidentialiteActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_politique_confidentialite);
        findViewById(R.id.btnAccepter).setOnClickListener(new PolitiqueAcceptClickListener(this));
    }
}
