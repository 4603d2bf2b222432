package com.galdedex.couture.activity;

import android.content.Intent;
import android.os.Bundle;

import app.couture.listeners.LauncherClickListener;

import com.galdedex.couture.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: its button opens the login once the shop is set up, the first-run choice otherwise.
 */
public class LaucherScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laucher_screen);
        findViewById(R.id.btnCommencer).setOnClickListener(new LauncherClickListener(this));
    }

    /**
     * After the login (code 100) the user lands on the home screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
