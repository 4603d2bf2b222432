/*
 * Only inflates the about layout; it keeps no state and sets no listeners.
 */
package com.galdedex.couture.activity;

import android.os.Bundle;

import com.galdedex.couture.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * About: the app's name and version.
 */
public class AproposActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apropos);
    }
}
